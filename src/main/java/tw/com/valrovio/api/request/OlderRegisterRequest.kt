/*
 * Registration payload that Gson writes under the JSON key in each SerializedName annotation;
 * every value is a string except the booking flag, so birthday and gender are sent as text.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class OlderRegisterRequest(
    @SerializedName("Member_Idno")
    val idNo: String,
    @SerializedName("Member_Name")
    val name: String,
    @SerializedName("ePaper_Booking")
    var ePaperBooking: Boolean = false,
    @SerializedName("Member_Password")
    val password: String,
    @SerializedName("Password_Reminder")
    val passwordReminder: String,
    @SerializedName("Mobile_No")
    val mobileNo: String,
    @SerializedName("Email_Address")
    val emailAddress: String,
    @SerializedName("Zone_Code")
    val zoneCode: String,
    @SerializedName("Pax_Birthday")
    val birthday: String,
    @SerializedName("Pax_Gender")
    val gender: String
)
