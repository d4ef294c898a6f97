/*
 * A row in the date list: a month heading or a tour date, plus a selection flag.
 */
package tw.com.valrovio.ui.tour_group.schedule.date

import tw.com.valrovio.api.response.tour_group.TourDateInfo

data class NewTourMonth(
    val month: String?,
    val dateItem: TourDateInfo?,
    var isSelected: Boolean
)
