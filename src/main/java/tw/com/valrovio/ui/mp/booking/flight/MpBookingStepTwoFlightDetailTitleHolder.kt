/*
 * Fills a collapsible step-two segment header with an HTML block of title, date, time, highlighted
 * day difference, duration and note, plus the segment type and an expand or collapse arrow. A
 * click reports the segment's index to the listener so the owner can toggle the section.
 */
package tw.com.valrovio.ui.mp.booking.flight

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemMpBookingStepTwoFlightDetailTitleBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show

class MpBookingStepTwoFlightDetailTitleHolder(
    private val v: ItemMpBookingStepTwoFlightDetailTitleBinding,
    val listener: MpBookingStepTwoFlightDetailTitleHolderListener
) : RecyclerView.ViewHolder(v.root) {

    fun setTitle(segmentInfo: SegmentInfo, isExpand: Boolean) {

        // Example: title T, date D, time 10:00 and dayDiff +1 give T on line one, then "D /
        // 10:00+1" with +1 in blue, then duration and note joined with no separator on line three.
        val html = segmentInfo.title + "<br>" +
                segmentInfo.date + " / " +
                segmentInfo.time +
                "<font color='#00a3e0'>${segmentInfo.dayDiff}</font><br>" +
                segmentInfo.duration +
                segmentInfo.note
        v.title.setHtml(html)
        v.flightSegmentState.text = segmentInfo.type

        // Both branches set the arrow and spacer so that a recycled holder never keeps the
        // previous state.
        if (isExpand) {
            v.show.setImageResource(R.drawable.vc_expand_less)
            v.bottomSpace.show()
        } else {
            v.show.setImageResource(R.drawable.vc_expand_more)
            v.bottomSpace.gone()
        }

        // A fresh listener on each bind captures the current segment. A null index makes the click
        // do nothing.
        v.clickLayout.setOnClickListener {
            segmentInfo.index?.let { index -> listener.onShowBtnClick(index) }
        }
    }

    /**
     * Implemented by the owner to receive the clicked segment's index.
     */
    interface MpBookingStepTwoFlightDetailTitleHolderListener {
        fun onShowBtnClick(index: Int)
    }
}
