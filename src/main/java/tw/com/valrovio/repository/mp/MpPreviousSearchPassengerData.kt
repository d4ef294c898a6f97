/*
 * Counts of adult, child and infant passengers in an earlier search.
 */
package tw.com.valrovio.repository.mp

data class MpPreviousSearchPassengerData(
    val adult: Int,
    val child: Int,
    val infant: Int
)
