/*
 * Holds optional chosen start and end dates with their required selectable bounds.
 */
package tw.com.valrovio.ui.mp.home

data class MpSearchDateRange(
    val startDate: String?,
    val endDate: String?,
    val minDate: String,
    val maxDate: String,
)
