/*
 * Describes one delivery option read by Gson: its name, value and remark, plus the city and store
 * lists offered under that option.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrOrderDelivery(
    @SerializedName("Delivery_Name")
    val type: String,
    @SerializedName("Delivery_Value")
    val value: String,
    @SerializedName("Delivery_Remark")
    val remark: String,
    @SerializedName("CountryInfo_List")
    val cityDetailList: List<HsrOrderCityDetail>,
    @SerializedName("StoreInfo_List")
    val storeDetailList: List<HsrOrderStoreDetail>,
)
