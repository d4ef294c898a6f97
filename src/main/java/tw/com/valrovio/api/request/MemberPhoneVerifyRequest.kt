/*
 * Gson body that holds a mobile number, a resend flag and a member token under the annotated keys.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

/**
 * reSendMark is serialized as a JSON boolean.
 */
data class MemberPhoneVerifyRequest(@SerializedName("Mobile_No")
                                    var phoneNumber: String,

                                    @SerializedName("ReSend_Mark")
                                    var reSendMark: Boolean,

                                    @SerializedName("Member_Token")
                                    var memberToken: String)
