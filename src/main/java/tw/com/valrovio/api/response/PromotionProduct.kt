/*
 * Gson maps a titled list of Product entries from a JSON reply.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class PromotionProduct(
        @SerializedName("Product_List") val productList: List<Product>,
        @SerializedName("Title_Name") val titleName: String
)
