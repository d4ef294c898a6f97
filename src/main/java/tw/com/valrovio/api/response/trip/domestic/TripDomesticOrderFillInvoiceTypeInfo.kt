package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One field an invoice type asks for (e.g. Invoice_Idno, Invoice_Title) and the label it shows.
 */
data class TripDomesticOrderFillInvoiceTypeInfo(
    @SerializedName("Data_Name") val key: String,
    @SerializedName("Content_Title") val value: String
)
