/*
 * Holds member profile data: identity number, name, gender, birthday, contact numbers, an address
 * split into zip code, county, town and street, and an Error_List of RegisterError entries, each
 * bound to its JSON key by SerializedName.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is declared non-null, and birthday and gender are plain strings, so any date or
 * code format is left to whoever reads them.
 */
data class MemberModifyDataResponse(
    @SerializedName("Member_Idno") val memberIdNo: String,
    @SerializedName("Member_Name") val name: String,
    @SerializedName("Pax_Gender") val gender: String,
    @SerializedName("Pax_Birthday") val birthday: String,
    @SerializedName("Email_Address") val email: String,
    @SerializedName("Mobile_No") val mobileNo: String,
    @SerializedName("Phone_Zone") val phoneZone: String,
    @SerializedName("Phone_No") val phoneNo: String,
    @SerializedName("Zip_Code") val zipCode: String,
    @SerializedName("Customer_County") val customerCounty: String,
    @SerializedName("Customer_Town") val customerTown: String,
    @SerializedName("Customer_Address") val customerAddress: String,
    @SerializedName("Error_List") val errorList: List<RegisterError>
) : BaseResponse()
