/*
 * One search category parsed by Gson, pairing a text with a value and nesting its list of
 * subcategories.
 */
package tw.com.valrovio.api.response.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticKeywordSearchCategory(
    @SerializedName("Search_Type_Text")
    val categoryName: String,

    @SerializedName("Search_Type_Value")
    val categoryKey: String,

    @SerializedName("Keyword_Type_List")
    val subCategoryList: List<TripDomesticKeywordSearchSubcategory>
)
