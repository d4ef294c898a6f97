/*
 * Named requirement with its list of option strings, used in Require.requestList.
 */
package tw.com.valrovio.api.request.tour_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequireItem(
    @SerializedName("Name") val name: String,
    @SerializedName("Option") val optionList: List<String>
)
