/*
 * One passenger's identity number, name, birthday and document type, all mapped by Gson as
 * strings; unlike the other classes here it is not Parcelable.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrOrderPassenger(
        @SerializedName("Pax_Idno") val idNumber: String,
        @SerializedName("Pax_Name") val name: String,
        @SerializedName("Pax_Birthday") val birthday: String,
        @SerializedName("Visa_Type") val documentType: String
)
