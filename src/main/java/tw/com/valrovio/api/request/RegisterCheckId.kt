/*
 * Gson request body that carries only a member ID number, under the key Member_Idno.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class RegisterCheckId {

    @SerializedName("Member_Idno")
    lateinit var memberIdNo: String

}
