/*
 * Gson maps a product entry to an optional icon, a title and content.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

/**
 * Only linkIcon is nullable in Kotlin.
 */
data class ProductInfo(

    @SerializedName("Link_Icon") val linkIcon: String?,

    @SerializedName("Product_Title") val productTitle: String,

    @SerializedName("Product_Content") val productContent: String
)
