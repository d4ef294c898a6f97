/*
 * Builds a ticket-type picker made of a title, a row of train-class radio buttons and a list of
 * ticket rows, each row with a stepper. initView fills all of it from one TicketTypeInfo. Taps are
 * not applied here: they go to the Listener as an option value or ticket key, and the owner sends
 * the new state back through updateTrainClass, updateTicketCount and the enable setters. The
 * update methods find ticket rows by key in itemStepper, so a key that initView never added is
 * silently ignored.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport.ticket_type

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.isVisible
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSelectTransportTicketTypeBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectTransportTicketTypeBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.ui.common.StepperView

class TripDomesticOrderSelectTransportTicketTypeView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val viewBinding =
        CustomViewTripDomesticOrderSelectTransportTicketTypeBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    /**
     * Filled by setTicketList and read by the update methods. If two tickets share a key, only the
     * later row stays reachable.
     */
    private val itemStepper: MutableMap<String, ItemTripDomesticOrderSelectTransportTicketTypeBinding> =
        mutableMapOf()

    /**
     * Null until setListener is called, and clicks made before then are dropped.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Radio buttons and ticket rows are appended to their containers, not swapped in.
     */
    fun initView(ticketTypeInfo: TicketTypeInfo) {
        viewBinding.ticketTitle.text = ticketTypeInfo.ticketTitle

        setTrainClassList(ticketTypeInfo.trainClassList, ticketTypeInfo.selectedTrainClass)

        setTicketList(ticketTypeInfo.ticketList)
    }

    fun updateTicketCount(key: String, count: Int) {
        itemStepper[key]?.stepperView?.setNumber(count.toString())
    }

    fun updateMinusEnable(key: String, isMinusEnable: Boolean) {
        itemStepper[key]?.stepperView?.setMinusIsEnable(isMinusEnable)
    }

    fun updatePlusEnable(key: String, isPlusEnable: Boolean) {
        itemStepper[key]?.stepperView?.setPlusIsEnable(isPlusEnable)
    }

    /**
     * Each child is checked only when its tag equals selectedTrainClass, so a value that matches
     * no option leaves every button unchecked. Children that are not RadioButtons are skipped.
     */
    fun updateTrainClass(selectedTrainClass: String) {
        viewBinding.trainClassList.run {
            for (i in 0 until this.childCount) {
                (this.getChildAt(i) as? RadioButton)?.isChecked =
                    this.getChildAt(i).tag == selectedTrainClass
            }
        }
    }

    private fun setTrainClassList(
        trainClassList: List<TrainClassInfo>,
        selectedTrainClass: String
    ) {
        trainClassList.forEachIndexed { i, it ->
            RadioButton(context).run {
                this.text = it.optionText
                this.tag = it.optionValue
                // Consume touches so the check state is driven only by the listener's response
                this.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        listener?.onRadioButtonClick(it.optionValue)
                    }
                    // Returning true for every action means the button never handles the gesture
                    // itself. The listener fires on any release, even when the finger has slid off
                    // the button.
                    true
                }
                this.setPadding(8.getDp(), 0, 0, 0)
                viewBinding.trainClassList.addView(this)

                // This sets only the starting state, and later changes come from updateTrainClass.
                if (selectedTrainClass == it.optionValue) {
                    this.isChecked = true
                }

                // Every button after the first gets a 16dp left margin. getChildAt(i) finds this
                // button only when the container held no children before this loop.
                if (i > 0) {
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    layoutParams.setMargins(16.getDp(), 0, 0, 0)
                    viewBinding.trainClassList.getChildAt(i).layoutParams = layoutParams
                }
            }
        }
    }

    private fun setTicketList(ticketList: List<TicketInfo>) {
        ticketList.forEach { ticket ->
            ItemTripDomesticOrderSelectTransportTicketTypeBinding.inflate(
                LayoutInflater.from(context), viewBinding.ticketList, true
            ).run {
                this.title.text = ticket.name

                // An empty remark hides its line, so the row shrinks to title and stepper.
                this.remark.isVisible = ticket.remark.isNotEmpty()
                this.remark.text = ticket.remark

                // The stepper reports only the ticket key, and the owner decides the new count and
                // enable state.
                this.stepperView.setListener(object : StepperView.StepperViewListener {
                    override fun onMinusClick() {
                        listener?.onMinusClick(ticket.key)
                    }

                    override fun onPlusClick() {
                        listener?.onPlusClick(ticket.key)
                    }
                })
                // The count is passed through as a String, while updateTicketCount converts an
                // Int.
                this.stepperView.setNumber(ticket.count)

                itemStepper[ticket.key] = this
            }
        }
    }

    interface Listener {
        fun onRadioButtonClick(value: String)
        fun onMinusClick(key: String)
        fun onPlusClick(key: String)
    }

    data class TicketTypeInfo(
        val ticketTitle: String,
        val selectedTrainClass: String,
        val trainClassList: List<TrainClassInfo>,
        val ticketList: List<TicketInfo>,
    )

    data class TrainClassInfo(
        val optionText: String,
        val optionValue: String,
    )

    /**
     * The key links a row to the update calls and listener callbacks, and type is not read in this
     * class.
     */
    data class TicketInfo(
        val key: String,
        val type: String,
        val name: String,
        val remark: String,
        val count: String,
    )
}
