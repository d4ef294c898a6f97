/*
 * Gson-parsed fare line: Fare_Type fills name, Fare_Content fills calculatePrice and
 * Fare_Totle_Prices fills totalPrice, all as strings.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrPriceDetail(
        @SerializedName("Fare_Type") val name: String,
        @SerializedName("Fare_Content") val calculatePrice: String,
        @SerializedName("Fare_Totle_Prices") val totalPrice: String
)
