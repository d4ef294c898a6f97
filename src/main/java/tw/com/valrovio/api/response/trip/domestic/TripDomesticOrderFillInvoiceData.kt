/*
 * Bundles the invoice remarks with the invoice type options that Gson reads from the form
 * response.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillInvoiceData(
    @SerializedName("Invoice_Remark") val remarkList: List<TripDomesticOrderFillRemark>,
    @SerializedName("Invoice_Type_List") val typeList: List<TripDomesticOrderFillInvoiceType>
)
