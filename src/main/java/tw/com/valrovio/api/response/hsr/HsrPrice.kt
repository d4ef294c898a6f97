/*
 * Gson-parsed price record; JSON key Retail_Price fills specialPrice, and every value stays a
 * string.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrPrice(
        @SerializedName("Original_Price") val originalPrice: String,
        @SerializedName("Retail_Price") val specialPrice: String,
        @SerializedName("Error_Mag") val errorMag: String
)
