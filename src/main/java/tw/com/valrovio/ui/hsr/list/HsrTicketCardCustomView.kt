/*
 * Card showing one train's number, times, duration and stations from an HsrTicketDetail, and
 * reporting that detail to a listener when the card is tapped. Both constructors inflate the
 * layout through init, so the binding is ready before setData. The listener is lateinit, so
 * setListener must run before any tap, or the click throws.
 */
package tw.com.valrovio.ui.hsr.list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hsr.HsrTicketDetail
import tw.com.valrovio.databinding.CustomViewHsrTicketCardBinding

class HsrTicketCardCustomView : LinearLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    /**
     * Declared after the constructors but assigned in init, which each constructor calls; lateinit
     * allows this without an initializer.
     */
    private lateinit var binding: CustomViewHsrTicketCardBinding
    private lateinit var listener: HsrTicketCardCustomViewListener

    private fun init(context: Context) {
        binding = CustomViewHsrTicketCardBinding.bind(inflate(context, R.layout.custom_view_hsr_ticket_card, this))
    }

    fun setData(trainNoDetail: HsrTicketDetail) {
        binding.trainNo.text = trainNoDetail.trainNo
        binding.startTime.text = trainNoDetail.startTime
        binding.endTime.text = trainNoDetail.endTime
        binding.duration.text = trainNoDetail.duration
        binding.departureStation.text = trainNoDetail.departureStation
        binding.destinationStation.text = trainNoDetail.destinationStation
        // The handler keeps this detail, so calling setData again replaces it with the newly shown
        // train.
        binding.cardClickLayout.setOnClickListener {
            listener.onTicketCardSelected(trainNoDetail)
        }
    }

    fun setListener(listener: HsrTicketCardCustomViewListener){
        this.listener = listener
    }

    interface HsrTicketCardCustomViewListener{
        fun onTicketCardSelected(selected : HsrTicketDetail)
    }
}
