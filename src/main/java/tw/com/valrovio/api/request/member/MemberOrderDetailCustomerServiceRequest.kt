/*
 * Order number and consult text that Gson writes as Order_No and Consult_Content.
 */
package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

data class MemberOrderDetailCustomerServiceRequest (
  @SerializedName("Order_No") val orderNo: String,
  @SerializedName("Consult_Content") val consultContent: String
)
