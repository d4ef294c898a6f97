package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

/**
 * One special-price project of the room price list ("Project"): its title, a description shown
 * when the title is expanded, and the rooms sold under it.
 */
data class SpecialPrice(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Price_List")
    val specialPriceItemList: List<SpecialPriceItem>
)
