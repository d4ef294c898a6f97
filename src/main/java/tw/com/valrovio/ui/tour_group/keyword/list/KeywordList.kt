/*
 * One keyword-list row; the first filled field decides which view type the adapter shows.
 */
package tw.com.valrovio.ui.tour_group.keyword.list

import tw.com.valrovio.api.response.tour_group.TourGroupThemeProduct

data class KeywordList(
    var noDataString: String?,
    val remark: String?,
    val themeTitle: String,
    val departureTitle: String,
    val tourProduct: TourGroupThemeProduct?
)
