/*
 * Gson body that sends a candidate password together with the member's other registration details;
 * every field is lateinit, so reading one before it is assigned throws.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class RegisterCheckPassword {

    @SerializedName("Member_Password")
    lateinit var memberPassword: String

    @SerializedName("Member_Idno")
    lateinit var memberIdNo: String

    @SerializedName("Email_Address")
    lateinit var emailAddress: String

    @SerializedName("Password_Reminder")
    lateinit var passwordRemider: String

    @SerializedName("Mobile_No")
    lateinit var mobileNo: String

    @SerializedName("Pax_Birthday")
    lateinit var paxBirthday: String

    /**
     * Unlike RegisterCheckEmail, this field has no default, so the caller must name the field to
     * check.
     */
    @SerializedName("Check_Format_Field")
    lateinit var checkFormatField: String

}
