/*
 * Holds one district entry: its zone code, name and postal code, all kept as strings from JSON.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrOrderTown(
    @SerializedName("Zone_Code") val code: String, //10005
    @SerializedName("Zone_Name") val name: String, //中正區
    @SerializedName("Zip_Code") val zipCode: String //100
)
