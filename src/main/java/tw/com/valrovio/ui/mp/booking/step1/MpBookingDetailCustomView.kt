/*
 * A custom LinearLayout that inflates a booking-note layout into itself and fills it from an
 * MpBookingRuleNote. It sets a big title, then adds one inflated item row per rule-note entry.
 * Each row holds one HTML description row for every CRLF-separated line of that entry's content.
 * setMpBookingDetail clears and rebuilds all rows, and the separator line is toggled on its own
 * through the show and hide methods.
 */
package tw.com.valrovio.ui.mp.booking.step1

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingRuleNote
import tw.com.valrovio.databinding.CustomViewMpBookingNoteBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailDescriptionBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show

class MpBookingDetailCustomView : LinearLayout {
    /**
     * Assigned in init, which every constructor calls, so it is set before any public method can
     * run.
     */
    private lateinit var v: CustomViewMpBookingNoteBinding

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflating with this as the root attaches the layout to this view, and bind then wraps
        // the inflated children.
        v = CustomViewMpBookingNoteBinding.bind(
            View.inflate(
                context,
                R.layout.custom_view_mp_booking_note, this
            )
        )
    }

    fun setMpBookingDetail(bookingRuleNote: MpBookingRuleNote) {
        v.title.text = bookingRuleNote.bigTitle

        // Cleared first so that a second call replaces the earlier rows instead of appending to
        // them.
        v.detailLinear.removeAllViews()
        for (item in bookingRuleNote.bookingRuleNoteItemList) {
            // Inflated with a null root, so the row has no parent until addView attaches it below.
            val bookingItem =
                ItemMpOrderDetailBinding.bind(
                    View.inflate(
                        context,
                        R.layout
                            .item_mp_order_detail, null
                    )
                )

            bookingItem.title.text = item.smallTitle

            bookingItem.detailItemLinear.removeAllViews()
            // Each CRLF-separated line of the content becomes its own HTML description row
            for (string in item.content.split("\r\n")) {
                val descriptionItem =
                    ItemMpOrderDetailDescriptionBinding.bind(
                        View.inflate(
                            context, R.layout.item_mp_order_detail_description,
                            null
                        )
                    )

                // Content with no CRLF gives a single row, and empty content still gives one empty
                // row because split returns one element.
                descriptionItem.description.setHtml(string)
                // LinkMovementMethod makes links in the HTML text respond to taps.
                descriptionItem.description.movementMethod = LinkMovementMethod.getInstance()
                descriptionItem.description.isClickable = true
                bookingItem.detailItemLinear.addView(descriptionItem.root)
            }

            v
                .detailLinear.addView(bookingItem.root)
        }
    }

    fun showSeparateLine() {
        v.separateLine.show()
    }

    fun hideSeparateLine() {
        v.separateLine.gone()
    }
}
