/*
 * Holds the company and sales-contact details for an order, filled by Gson from the JSON keys
 * shown. The phone extension arrives separately from the phone number.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MpOrderCustomerService(
  @SerializedName("Company_Name")
  val company: String,
  @SerializedName("Company_Address")
  val address: String,
  @SerializedName("Sales_Phone")
  val phone: String,
  @SerializedName("Sales_Ext")
  val phoneExt: String,
  @SerializedName("Sales_Name")
  val sales: String,
  @SerializedName("Sales_Remark")
  val salesRemark: String
)
