/*
 * Titled list of sight memos, read from the Sight_Memo_title and Sight_Memo_List keys.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class PlaceMemo(
    @SerializedName("Sight_Memo_title") val title: String,
    @SerializedName("Sight_Memo_List") val memoList: List<SightMemo>,
)
