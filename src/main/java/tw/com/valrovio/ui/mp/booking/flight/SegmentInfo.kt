/*
 * Title-row fields for one segment; index is its expansion key, or null.
 */
package tw.com.valrovio.ui.mp.booking.flight

data class SegmentInfo(
    val index: Int?,
    val title: String,
    val date: String,
    val time: String,
    val duration: String,
    val note: String,
    val type: String,
    val dayDiff: String
)
