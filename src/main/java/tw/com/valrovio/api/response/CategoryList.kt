package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * One product category a promo list can be filtered by; each becomes a chip.
 */
data class CategoryList(
    @SerializedName("Category")
    val category: String?
)
