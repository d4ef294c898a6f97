/*
 * Maps one passenger record from the JSON response through Gson's SerializedName keys, covering
 * names, birth date, identity number, title, type and visa details. Every field is nullable except
 * the Int passenger number, and the class is not Parcelable.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

data class Pax(
    @SerializedName("Birth_Date") val birthDay: String?,
    @SerializedName("Chinese_Name") val chineseName: String?,
    @SerializedName("Given_Name") val givenName: String?,
    @SerializedName("Pax_No") val paxNo: Int,
    @SerializedName("Pax_Idno") val paxId: String?,
    @SerializedName("Pax_Title") val paxTitle: String?,
    @SerializedName("Pax_Type") val paxType: String?,
    @SerializedName("Sur_Name") val surName: String?,
    @SerializedName("Visa_Country") val visaCountry: String?,
    @SerializedName("Visa_Expire_Date") val visaExpireDate: String?,
    @SerializedName("Visa_No") val visaNo: String?,
    @SerializedName("Visa_Type") val visaType: String?
)
