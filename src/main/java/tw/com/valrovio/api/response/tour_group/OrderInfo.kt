/*
 * Gson model for tab data; orderInfoList reads InfoContent entries from the JSON key
 * "contentList".
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @SerializedName("tabTitle")
    val tabTitle: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("tabList")
    val tabList: List<String>,
    @SerializedName("contentList")
    val orderInfoList: List<InfoContent>
)
