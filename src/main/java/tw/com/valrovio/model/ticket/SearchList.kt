package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

/**
 * One block of keyword-search results: [moduleCode] tells what the rows are (21 and 22 areas,
 * 24 tickets) and so which screen a row opens.
 */
data class SearchList(
    @SerializedName("Module_Code")
    val moduleCode: String?,
    @SerializedName("Item_List")
    val itemList: List<SearchItem>,
)

/**
 * One search-result row: [itemValue] is what the opened screen is asked for (a city code or a
 * ticket number), [itemPlace] the place line shown under the name, with the keyword highlighted.
 */
data class SearchItem(
    @SerializedName("Item_Text")
    val itemText: String?,
    @SerializedName("Item_Value")
    val itemValue: String,
    @SerializedName("Item_Place")
    val itemPlace: String?,
)
