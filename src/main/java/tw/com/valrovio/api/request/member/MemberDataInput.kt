package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

/**
 * One filled field of the forgotten-password search: the Input_Value key of the field
 * (MemberResetInitInputData.key) and what the member typed.
 */
data class MemberDataInput(
    @SerializedName("Input_Value") val key: String,
    @SerializedName("Input_Data") val value: String
)
