/*
 * Shows an order status as an icon-led title with an optional note line. Callers build a Status
 * and pass it to set, which picks the icon from the status type, writes the title, and hides the
 * note when its text is empty.
 */
package tw.com.valrovio.ui.trip.domestic.order.success

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSuccessStatusBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TripDomesticOrderSuccessStatusView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val v =
        CustomViewTripDomesticOrderSuccessStatusBinding.inflate(LayoutInflater.from(context), this, true)

    fun set(status: Status) = with(v) {
        // The icon goes in the start slot, and the three zeros clear the top, end and bottom
        // drawables.
        title.setCompoundDrawablesWithIntrinsicBounds(
            when (status.iconType) {
                TripDomesticOrderSuccessStatusType.SUCCESS -> R.drawable.vc_trip_domestic_order_status_success
                TripDomesticOrderSuccessStatusType.CONFIRM -> R.drawable.vc_trip_domestic_order_status_alert
            },
            0, 0, 0
        )
        title.text = status.title
        // show is called again on a non-empty note so that a reused view whose note was hidden
        // earlier becomes visible again.
        if (status.note.isEmpty()) note.gone() else {
            note.show()
            note.text = status.note
        }
    }

    data class Status(
        val iconType: TripDomesticOrderSuccessStatusType,
        val title: String,
        val note: String
    )
}
