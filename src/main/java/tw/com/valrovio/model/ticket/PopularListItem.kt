package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

/** A popular ticket or city chip on the search screen; the link opens it. */
data class PopularListItem(
    @SerializedName("Item_Text")
    val itemText: String?,
    @SerializedName("Link_Type")
    val linkType: String?,
    @SerializedName("Link_Params")
    val linkParams: String?,
)
