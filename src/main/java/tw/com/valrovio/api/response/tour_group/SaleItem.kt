/*
 * One sales entry mapping a user string and name from JSON.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class SaleItem(
    @SerializedName("Sales_User") val user: String,
    @SerializedName("Sales_Name") val name: String
)
