/*
 * Custom view that shows the chosen primary and secondary contact names and forwards taps on
 * either row to a listener set through setListener.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.contact_person

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillContactPersonBinding

class TripDomesticOrderFillContactPersonView(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {
    interface Listener {
        fun onPrimaryContactClicked()
        fun onSecondaryContactClicked()
    }

    private val binding = CustomViewTripDomesticOrderFillContactPersonBinding
        .inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setListener is called, so taps made before then are dropped.
     */
    private var listener: Listener? = null

    init {
        binding.primaryContactPerson.setOnClickListener {
            listener?.onPrimaryContactClicked()
        }
        binding.secondaryContactPerson.setOnClickListener {
            listener?.onSecondaryContactClicked()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setPrimaryContactPersonContent(content: String?) {
        // A missing primary contact shows as blank text.
        binding.primaryContactPerson.setContent(content ?: "")
    }

    fun setSecondaryContactPersonContent(content: String?) {
        // A missing secondary contact shows the localized none string instead of blank.
        binding.secondaryContactPerson.setContent(content ?: resources.getString(R.string.none))
    }
}
