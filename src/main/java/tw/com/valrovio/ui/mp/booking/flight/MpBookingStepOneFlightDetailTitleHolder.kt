/*
 * Fills a step-one segment header with the SegmentInfo's title, date, duration and type. It sets
 * the top line's margin according to whether this header belongs to the departure segment.
 */
package tw.com.valrovio.ui.mp.booking.flight

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemMpBookingStepOneFlightDetailTitleBinding

class MpBookingStepOneFlightDetailTitleHolder(
    private val v: ItemMpBookingStepOneFlightDetailTitleBinding
) : RecyclerView.ViewHolder(v.root) {

    fun setTitle(segmentInfo: SegmentInfo, isDeparture: Boolean) {
        val flightSegmentTitle = v.flightSegmentTitle
        val flightSegmentState = v.flightSegmentState
        val flightSegmentDate = v.flightSegmentDate
        val flightSegmentDuration = v.flightSegmentDuration
        val topLine = v.topLine

        flightSegmentTitle.text = segmentInfo.title
        flightSegmentDate.text = segmentInfo.date
        flightSegmentDuration.text = segmentInfo.duration
        flightSegmentState.text = segmentInfo.type

        // The departure header sits flush at the top, while other segments get a top margin of 24,
        // which MarginLayoutParams reads as pixels. The cast requires topLine's parent to supply
        // margin-aware layout params, or it throws.
        if (isDeparture) {
            (topLine.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
        } else {
            (topLine.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 24
        }
    }
}
