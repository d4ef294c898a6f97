/*
 * Password change body; Gson sends all three strings as given, and this class does not check that
 * the two new ones match.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class MemberPasswordRequest(
    /** 會員原始密碼 */
    @SerializedName("Original_Password") var originalPassword: String,
    /** 新密碼 */
    @SerializedName("New_Password") var newPassword: String,
    /** 確認新密碼 */
    @SerializedName("Confirm_New_Password") var confirmNewPassword: String,
)
