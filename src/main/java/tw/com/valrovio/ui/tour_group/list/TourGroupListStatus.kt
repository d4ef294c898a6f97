/*
 * Immutable pair of list-state flags, compared by value.
 */
package tw.com.valrovio.ui.tour_group.list

data class TourGroupListStatus(
        val listIsOK: Boolean,
        val listIsEmpty: Boolean
)
