/*
 * Gson maps one JSON entry pairing an item tag with its promotions.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class PromotionItem(
        @SerializedName("Item_Tag") val itemTag: String,
        @SerializedName("Promotion_List") val promotionList: List<Promotion>
)
