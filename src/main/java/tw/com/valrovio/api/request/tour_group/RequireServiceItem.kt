/*
 * Title-value string pair for one service, listed in Require.requireServiceList.
 */
package tw.com.valrovio.api.request.tour_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequireServiceItem(
    @SerializedName("Title") val title: String,
    @SerializedName("Value") val value: String
)
