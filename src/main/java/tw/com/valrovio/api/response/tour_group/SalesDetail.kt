/*
 * Company and salesperson contact details parsed by Gson. Every field is nullable, so callers must
 * handle null for any value the response leaves out.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class SalesDetail(
    @SerializedName("Company_Address") val companyAddress: String?,
    @SerializedName("Company_Name") val companyName: String?,
    @SerializedName("Sales_Name") val salesName: String?,
    @SerializedName("Sales_Mobile") val salesMobile: String?,
    @SerializedName("Sales_Phone") val salesPhone: String?,
    @SerializedName("Sales_Ext") val salesExt: String?,
    @SerializedName("Sales_Remark") val salesRemark: String?
)
