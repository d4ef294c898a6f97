/*
 * Gson body that adds a product trace from a product type and a product code.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class ProductTraceInsertRequest(
    @SerializedName("Product_Type")
    var type: String,
    @SerializedName("Product_Code")
    var code: String
)
