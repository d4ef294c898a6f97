package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

/**
 * One identity document a rail passenger may travel on ("VisaType_List"); its name is what the
 * passenger form shows and sends back, and what a frequent traveller's Visa_Type holds.
 */
data class HsrOrderDocumentType(
    @SerializedName("Visa_Type") val name: String
)
