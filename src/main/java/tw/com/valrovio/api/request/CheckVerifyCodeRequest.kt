/*
 * Gson-mapped payload sending a mobile number together with a confirmation code and its matching
 * key.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

/**
 * All three fields are mutable non-null strings that must be supplied at construction.
 */
data class CheckVerifyCodeRequest (
    @SerializedName("Mobile_No")
    var phoneNumber: String, //手機號碼

    @SerializedName("Confirm_Code")
    var confirmCode: String, //驗證碼

    @SerializedName("Confirm_Key")
    var confirmKey: String //驗證金鑰
)
