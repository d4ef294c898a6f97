/*
 * A start and end time pair read from one time slider.
 */
package tw.com.valrovio.ui.mp.filter

data class MpFilterTime(
    var startTime: Int,
    var endTime: Int,
)
