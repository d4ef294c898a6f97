/*
 * Sorts room type pax by their isAddable flag; every element is cast to
 * TripDomesticOrderSelectPlanRoomTypePax.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan

import java.util.Comparator

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectPlanRoomTypePax

// Orders room type pax by isAddable, non-addable first
class PeopleSelectorPaxComparator<T> : Comparator<T> {
    /**
     * Any element of another type makes the cast throw ClassCastException during sorting.
     */
    override fun compare(p0: T, p1: T): Int =
        (p0 as TripDomesticOrderSelectPlanRoomTypePax).isAddable
            .compareTo((p1 as TripDomesticOrderSelectPlanRoomTypePax).isAddable)
}
