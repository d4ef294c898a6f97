/*
 * One row of the flattened theme list; whichever field is non-null decides the row type.
 */
package tw.com.valrovio.ui.tour_group.list.theme

import tw.com.valrovio.api.response.tour_group.TourGroupThemeProduct

data class TourGroupThemeListProduct(
    val regionName: String?,
    val theme: String?,
    val departureCity: String?,
    val product: TourGroupThemeProduct?,
    val isHideSeparateLine: Boolean?,
)
