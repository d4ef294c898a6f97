/*
 * Pairs a city title with its list of tag strings.
 */
package tw.com.valrovio.ui.tour_group.list.theme

 data class TourGroupTag(
     val cityTitle:String,
     val tag:List<String>
)
