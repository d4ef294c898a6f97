/*
 * Gson-parsed memo pairing a title with its content text, read from the Sight_Memo keys.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class SightMemo(
    @SerializedName("Sight_Memo_Title") val memoTitle: String,
    @SerializedName("Sight_Memo_Content") val content: String
)
