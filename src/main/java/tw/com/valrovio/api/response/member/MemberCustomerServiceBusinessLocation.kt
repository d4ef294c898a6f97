/*
 * Maps one Company_List entry from Gson to a company name and group code.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberCustomerServiceBusinessLocation(
    @SerializedName("Company_Name") var companyName: String,
    @SerializedName("Group_Code") var groupCode: String
)
