/*
 * Gson fills memberId from the Member_No key and memberToken from Member_Token, on top of
 * BaseResponse.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MemberPasswordResponse(@SerializedName("Member_No") val memberId: String,
                                  @SerializedName("Member_Token") val memberToken: String) : BaseResponse()
