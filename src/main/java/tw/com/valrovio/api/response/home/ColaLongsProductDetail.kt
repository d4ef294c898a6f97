/*
 * Pairs a list title with its product entries, which Gson decodes from the List_Title and
 * Product_List keys.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class ColaLongsProductDetail(
    @SerializedName("List_Title")
    val title: String,
    @SerializedName("Product_List")
    val productList: List<ColaLongsProductItem>
)
