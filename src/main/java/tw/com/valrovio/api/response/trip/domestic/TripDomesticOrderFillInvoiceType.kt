/*
 * Maps one invoice type option: its option value becomes key, its display text becomes value, plus
 * the detail entries for that type.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillInvoiceType(
    @SerializedName("Option_Value") val key: String,
    @SerializedName("Option_Text") val value: String,
    @SerializedName("Data_List") val dataList: List<TripDomesticOrderFillInvoiceTypeInfo>
)
