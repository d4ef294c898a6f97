/*
 * Chooses whether tapping a date row opens the schedule or notifies a listener.
 */
package tw.com.valrovio.ui.tour_group.list.common

enum class DepartureDateMode {
	THEME_LIST, SCHEDULE
}
