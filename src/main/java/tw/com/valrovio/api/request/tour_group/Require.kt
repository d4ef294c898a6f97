/*
 * Bundles RequireServiceItem pairs and RequireItem option lists.
 */
package tw.com.valrovio.api.request.tour_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson uses the SerializedName keys, so requestList appears in JSON as RequireList.
 */
@Keep
data class Require(
    @SerializedName("RequireServiceList")
    val requireServiceList: List<RequireServiceItem>,
    @SerializedName("RequireList")
    val requestList: List<RequireItem>
)
