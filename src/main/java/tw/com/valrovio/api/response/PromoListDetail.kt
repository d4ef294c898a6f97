/*
 * Holds one titled promotion group, with its category list and PromoNew entries, as Gson parses
 * them.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class PromoListDetail(
    @SerializedName("Promo_Title")
    val promoTitle: String,
    @SerializedName("Category_List")
    val categoryList: List<CategoryList>,
    @SerializedName("Promo")
    val promo: List<PromoNew>
) {
}
