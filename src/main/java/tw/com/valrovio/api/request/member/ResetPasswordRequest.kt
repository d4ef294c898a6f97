/*
 * Gson body with the current password and a new one entered twice; the fields are var, so they can
 * change after construction.
 */
package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("Original_Password")
    var oldPwd: String,
    @SerializedName("New_Password")
    var newPwd: String,
    @SerializedName("Confirm_New_Password")
    var confirmNewPwd: String
)
