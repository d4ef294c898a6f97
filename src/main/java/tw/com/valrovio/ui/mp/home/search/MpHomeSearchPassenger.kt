/*
 * Counts of adult, child and infant passengers for a search.
 */
package tw.com.valrovio.ui.mp.home.search

data class MpHomeSearchPassenger(
    val adult: Int,
    val child: Int,
    val infant: Int,
)
