/*
 * Serializes one sort choice as a JSON object keyed Sort_Title.
 */
package tw.com.valrovio.api.request.home

import com.google.gson.annotations.SerializedName

data class HomeSiteSearchResultSort(
    @SerializedName("Sort_Title") val sortTitle: String
)
