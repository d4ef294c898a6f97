/*
 * Pairs a time string with an integer position as one value.
 */
package tw.com.valrovio.ui.schedule

data class TimeAndPosition(
    val time: String,
    val position: Int
)
