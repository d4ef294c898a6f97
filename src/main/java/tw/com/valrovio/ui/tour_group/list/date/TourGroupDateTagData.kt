/*
 * Pairs a title with its list of tag strings as one immutable value.
 */
package tw.com.valrovio.ui.tour_group.list.date

data class TourGroupDateTagData(val title: String, val tagList: List<String>)
