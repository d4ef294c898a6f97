/*
 * Pairs one departure-date row's view binding with the date it displays.
 */
package tw.com.valrovio.ui.tour_group.list.common

import tw.com.valrovio.api.response.tour_group.TourGroupDepartureDateDetail
import tw.com.valrovio.databinding.ItemTourGroupDepartureDateBinding

data class DateItemMode(
	val view: ItemTourGroupDepartureDateBinding,
	val date: TourGroupDepartureDateDetail
)
