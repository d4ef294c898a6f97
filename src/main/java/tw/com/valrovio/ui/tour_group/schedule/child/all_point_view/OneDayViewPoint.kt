package tw.com.valrovio.ui.tour_group.schedule.child.all_point_view

import tw.com.valrovio.api.response.tour_group.PlaceContent

/**
 * One row of the flattened all-places list: a day header when view is null (day holds its title),
 * otherwise one place of that day.
 */
data class OneDayViewPoint(
    val day: String,
    val view: PlaceContent?
)
