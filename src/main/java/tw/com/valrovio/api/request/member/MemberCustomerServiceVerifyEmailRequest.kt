/*
 * Consult id and email in var properties that Gson writes as Consult_Id and Email.
 */
package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

data class MemberCustomerServiceVerifyEmailRequest (

  @SerializedName("Consult_Id") var consultId: String,

  @SerializedName("Email") var email: String
)
