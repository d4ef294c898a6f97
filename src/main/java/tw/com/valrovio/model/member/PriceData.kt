/*
 * Holds one titled price, both read as nullable strings.
 */
package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName

data class PriceData(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Price")
    val price: String?
)
