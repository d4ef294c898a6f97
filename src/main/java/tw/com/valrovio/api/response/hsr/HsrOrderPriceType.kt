/*
 * One titled fare group, carrying its HsrPriceDetail rows read from FareDetail_List.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrOrderPriceType(
    @SerializedName(value = "Fare_Title")
    val title: String,
    @SerializedName(value = "FareDetail_List")
    val priceDetail: List<HsrPriceDetail>,
)
