/*
 * Groups a service category name with the Service entries that belong to it.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class HotelService(
    @SerializedName(value = "Service_Category")
    val serviceCategory: String,
    @SerializedName(value = "Service_List")
    val serviceList: List<Service>
)
