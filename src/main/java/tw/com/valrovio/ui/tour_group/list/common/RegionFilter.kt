/*
 * Holds an editable region code with its display title for filtering.
 */
package tw.com.valrovio.ui.tour_group.list.common

data class RegionFilter(
	var regionCode: Int,
	var regionTitle: String
)
