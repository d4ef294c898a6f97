/*
 * Holds the account identifier and password for a login request.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class Login() {
    /**
     * The Kotlin name differs from the Member_Idno wire key.
     */
    @SerializedName("Member_Idno")
    lateinit var memberAccount: String

    @SerializedName("Password")
    lateinit var password: String
}
