/*
 * Gson body that sends an email address and names that same field as the one to check.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class RegisterCheckEmail {

    @SerializedName("Email_Address")
    lateinit var emailAddress: String

    @SerializedName("Check_Format_Field")
    var checkFormatField = "Email_Address"

}
