/*
 * Holds one store's code, name, address and opening hours, filled by Gson from the annotated JSON
 * keys; Store_Code must parse as an Int.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrOrderStoreDetail(
    @SerializedName("Store_Code") val code: Int,
    @SerializedName("Store_Name") val name: String,
    @SerializedName("Company_Address") val address: String,
    @SerializedName("Business_Hours") val businessHours: String
)
