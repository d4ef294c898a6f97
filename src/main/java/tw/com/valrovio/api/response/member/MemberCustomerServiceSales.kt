/*
 * Holds one salesperson entry, mapping the Sales_User and Sales_Name JSON keys.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberCustomerServiceSales(
        @SerializedName("Sales_User")
        var salesUser: String,
        @SerializedName("Sales_Name")
        var salesName: String
)
