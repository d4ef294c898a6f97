/*
 * One title-value string pair attached to a passenger through PaxInsertData.paxOptionList.
 */
package tw.com.valrovio.api.request.tour_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaxOption(
    @SerializedName("Title") var title: String,
    @SerializedName("Value") var value: String
)
