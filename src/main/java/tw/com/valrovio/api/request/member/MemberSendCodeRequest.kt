/*
 * Gson body with an account key, a last send time string and a flag sent as Send_Mark.
 */
package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

data class MemberSendCodeRequest(
    @SerializedName("Account_Key") val accountKey: String,
    @SerializedName("Last_Send_Time") val lastSendTime: String,
    @SerializedName("Send_Mark") val isSendCodeRequired: Boolean,
)
