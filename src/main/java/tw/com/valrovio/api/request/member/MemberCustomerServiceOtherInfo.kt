/*
 * Consult source and product number that Gson writes as Consult_Source and Product_No.
 */
package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

data class MemberCustomerServiceOtherInfo (
  @SerializedName("Consult_Source") val consultSource: String,
  @SerializedName("Product_No") val productNo: String
)
