/*
 * One adapter row, either a title (isTitle) or a Region list.
 */
package tw.com.valrovio.ui.tour_group.search.destination

import tw.com.valrovio.api.response.tour_group.Region

data class TourSearch(
    val title: String,
    val locationList: List<Region>,
    val isTitle: Boolean
)
