/*
 * Maps one sort option of a search result, holding only its title.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class HomeSiteSearchResultSort(
    @SerializedName("Sort_Title")
    val sortTitle: String
)
