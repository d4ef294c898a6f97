/*
 * Holds a company's name, group code and sales list, mapped from JSON keys through SerializedName.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class CompanyItem(
    @SerializedName("Company_Name")
    val companyName: String,
    @SerializedName("Group_Code")
    val groupCode: String,
    @SerializedName("Sales")
    val salesList: List<SaleItem>
)
