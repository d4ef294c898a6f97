/*
 * Builds a read-only order summary inside an inflated layout. setOrderInformation clears the
 * container, then for each order adds a name row followed by one detail row per fare. Each detail
 * row is filled through createNewContentView, which calls setLabelLayout for the fare's labels. A
 * fare that shares the previous fare's date and show time gets no date/time header, so such fares
 * read as one group. A colored side line marks each order, the last fare of an order carries the
 * order total and a bottom divider, and the traveler button forwards taps to the listener given by
 * setListener.
 */
package tw.com.valrovio.ui.ticket.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.flexbox.FlexboxLayout
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.response.TicketOrderItem
import tw.com.valrovio.databinding.CustomViewTicketOrderInformationBinding
import tw.com.valrovio.databinding.ItemTicketOrderInformationContentBinding
import tw.com.valrovio.databinding.ItemTicketOrderInformationDetailBinding
import tw.com.valrovio.databinding.ItemTicketOrderInformationTitleBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.TicketSelectNumberFareLabel
import tw.com.valrovio.ui.common.LabelTextView

class TicketOrderInformation : LinearLayout {

    /**
     * Set in init, which every constructor calls, so it is ready before any public method runs.
     */
    private lateinit var binding: CustomViewTicketOrderInformationBinding
    /**
     * Set only through setListener; the button's click handler reads it, so a tap before
     * setListener has been called throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: TicketOrderInformationListener

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(context, attrs)
    }

    /**
     * All three constructors end here; inflating with this as root attaches the layout's views to
     * this LinearLayout, and bind then looks them up.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        binding =
            CustomViewTicketOrderInformationBinding.bind(View.inflate(context, R.layout.custom_view_ticket_order_information, this))

        binding.title.setTitleText(context.getString(R.string.order_data))
    }

    /**
     * Clearing first makes each call replace the previous rows rather than append to them; an
     * empty list leaves the container empty but still wires the button.
     */
    fun setOrderInformation(orderList: List<TicketOrderItem>) {
        binding.orderInformationLinear.removeAllViews()

        // Counts orders, not fares, so every fare row of one order gets the same line color.
        var index = 0
        orderList.forEach {
            val titleBinding = ItemTicketOrderInformationTitleBinding.inflate(LayoutInflater.from(context)).apply {
                root.text = it.name
            }
            binding.orderInformationLinear.addView(titleBinding.root)

            it.fareList.forEachIndexed { fareIndex, fare ->

                val detailBinding = ItemTicketOrderInformationDetailBinding.inflate(LayoutInflater.from(context))
                val line = detailBinding.orderInformationItemColorLine
                val detailItem = detailBinding.orderInformationDetailItemLinear
                // For a one-fare order this is 0, so the single row is both first and last; an
                // empty fareList builds no detail rows and leaves only the name row.
                val fareLastIndex = it.fareList.size - 1

                // The first fare always opens a group, adding date and show-time rows when those
                // values are present.
                if (fareIndex == 0) {
                    // The date row is skipped when useDate is empty or equals the literal compared
                    // here; any other text not matching the yyyy-MM-dd'T'HH:mm:ss pattern makes
                    // parse throw ParseException.
                    if (fare.useDate.isNotEmpty() && fare.useDate != "1900-01-01T00:00:00") {
                        val originalDate = fare.useDate
                        val originalFormat = "yyyy-MM-dd'T'HH:mm:ss"
                        val dateFormat = SimpleDateFormat(originalFormat, Locale.TAIWAN)
                        val date = dateFormat.parse(originalDate)
                        // The time part is dropped, so a value in the yyyy-MM-dd'T'HH:mm:ss form
                        // is shown as yyyy/MM/dd.
                        val desiredFormat = "yyyy/MM/dd"
                        val desiredDateFormat = SimpleDateFormat(desiredFormat, Locale.TAIWAN)
                        val desiredDate = desiredDateFormat.format(date)

                        detailItem.addView(
                            createNewContentView(
                                desiredDate,
                                null,
                                null,
                                null
                            )
                        )
                    }

                    val showTimeText = fare.showTimeText
                    if (!showTimeText.isNullOrEmpty()) {
                        detailItem.addView(
                            createNewContentView(
                                showTimeText,
                                null,
                                null,
                                null
                            )
                        )
                    }

                    // Here the date and time header is left out. A null showTimeText matches only
                    // another null showTimeText.
                    detailBinding.orderInformationItemTopLine.gone()
                } else if (fare.useDate == it.fareList[fareIndex - 1].useDate &&
                    fare.showTimeText == it.fareList[fareIndex - 1].showTimeText
                ) {
                    // Same date and show time as the previous fare: no header and no top line
                    detailBinding.orderInformationItemTopLine.gone()
                } else {
                    // A fare whose date or show time differs from the fare just before it starts a
                    // new header; only the adjacent fare is compared, so a repeat of an earlier,
                    // non-adjacent date gets its own header, and the top line keeps the state its
                    // layout gives it.
                    if (fare.useDate.isNotEmpty()) {
                        val originalDate = fare.useDate
                        val originalFormat = "yyyy-MM-dd'T'HH:mm:ss"
                        val dateFormat = SimpleDateFormat(originalFormat, Locale.TAIWAN)
                        val date = dateFormat.parse(originalDate)
                        val desiredFormat = "yyyy/MM/dd"
                        val desiredDateFormat = SimpleDateFormat(desiredFormat, Locale.TAIWAN)
                        val desiredDate = desiredDateFormat.format(date)

                        detailItem.addView(
                            createNewContentView(
                                desiredDate,
                                null,
                                null,
                                null
                            )
                        )
                    }

                    val showTimeText = fare.showTimeText
                    if (!showTimeText.isNullOrEmpty()) {
                        detailItem.addView(
                            createNewContentView(
                                showTimeText,
                                null,
                                null,
                                null
                            )
                        )
                    }
                }

                // Only the last fare row of an order shows the order's total, taken from it.price,
                // and turns on the bottom divider; a total of 12345 is shown as "$ 12,345", while
                // the per-fare price and count appear unformatted as "$ price X count".
                when (fareIndex) {
                    fareLastIndex -> {
                        val df = DecimalFormat("#,###")
                        detailItem.addView(
                            createNewContentView(
                                fare.name,
                                "$ ${fare.price} X ${fare.count}",
                                "$ ${df.format(it.price)}",
                                fare.fareLabelList
                            )
                        )
                        detailBinding.orderInformationItemBottomLine.show()
                    }
                    else -> {
                        detailItem.addView(
                            createNewContentView(
                                fare.name,
                                "$ ${fare.price} X ${fare.count}",
                                null,
                                fare.fareLabelList
                            )
                        )
                    }
                }

                // For the final fare of the order that equals orderList.last(), the divider shown
                // just above is hidden again and the bottom space is shown, so the list ends on
                // spacing instead of a line; this runs after the when, so it overrides that
                // show().
                if (it == orderList.last() && (it.fareList.size - 1) == fareIndex) {
                    detailBinding.orderInformationItemBottomLine.gone()
                    detailBinding.orderInformationItemBottomSpace.show()
                }

                // Colors cycle every six orders: indexes 0 to 5 map to colors 1 to 6, and index 6
                // wraps back to color 1.
                when (index % 6) {
                    0 -> {
                        ViewCompat.setBackgroundTintList(
                            line,
                            ContextCompat.getColorStateList(context, R.color.ticket_detail_fare_color_1)
                        )
                    }
                    1 -> {
                        ViewCompat.setBackgroundTintList(
                            line,
                            ContextCompat.getColorStateList(context, R.color.ticket_detail_fare_color_2)
                        )
                    }
                    2 -> {
                        ViewCompat.setBackgroundTintList(
                            line,
                            ContextCompat.getColorStateList(context, R.color.ticket_detail_fare_color_3)
                        )
                    }
                    3 -> {
                        ViewCompat.setBackgroundTintList(
                            line,
                            ContextCompat.getColorStateList(context, R.color.ticket_detail_fare_color_4)
                        )
                    }
                    4 -> {
                        ViewCompat.setBackgroundTintList(
                            line,
                            ContextCompat.getColorStateList(context, R.color.ticket_detail_fare_color_5)
                        )
                    }
                    5 -> {
                        ViewCompat.setBackgroundTintList(
                            line,
                            ContextCompat.getColorStateList(context, R.color.ticket_detail_fare_color_6)
                        )
                    }
                }

                // The row is added only after its children and line settings are in place.
                binding.orderInformationLinear.addView(detailBinding.root)
            }

            index++
        }

        // The handler is replaced on each call and reads listener at tap time, so setListener may
        // come before or after this method but must come before a tap.
        binding.orderInformationItemButton.setOnClickListener {
            listener.goToTravelers()
        }
    }

    fun hideTravelerButton() {
        binding.orderInformationItemButton.gone()
    }

    fun setListener(listener: TicketOrderInformationListener) {
        this.listener = listener
    }

    /**
     * image is a drawable resource id passed straight to setImageResource.
     */
    fun setButtonStateImage(image: Int) {
        binding.ticketOrderInformationButtonState.setImageResource(image)
    }

    /**
     * Serves both header rows (only ticketType set, the rest null) and fare rows; ticketPrice is
     * shown for any non-null value, even an empty one, while totalPrice must be non-empty, and a
     * view that is not shown keeps the visibility its layout gives it.
     */
    private fun createNewContentView(
        ticketType: String?,
        ticketPrice: String?,
        totalPrice: String?,
        labelList: List<TicketSelectNumberFareLabel>?
    ): View {
        // Inflated with no parent, so the row gets its layout params only when the caller adds it.
        val contentBinding = ItemTicketOrderInformationContentBinding.inflate(LayoutInflater.from(context)).apply {
            orderInformationItemTicketType.text = ticketType
            if (ticketPrice != null) {
                orderInformationItemTicketPrice.show()
                orderInformationItemTicketPrice.text = ticketPrice
            }

            if (!totalPrice.isNullOrEmpty()) {
                orderInformationItemPrice.show()
                orderInformationItemPrice.text = totalPrice
            }

            setLabelLayout(labelList, labelFlexboxLayout)
        }

        return contentBinding.root
    }

    private fun setLabelLayout(
        labelList: List<TicketSelectNumberFareLabel>?,
        labelFlexboxLayout: FlexboxLayout
    ) {
        // A null or empty list hides the flexbox; otherwise it is shown, even if the filter below
        // removes every label.
        if (labelList.isNotNullAndNotEmpty()) {
            labelFlexboxLayout.show()

            // Clears any children so the flexbox holds only the labels added below.
            labelFlexboxLayout.removeAllViews()

            // The !! relies on isNotNullAndNotEmpty having returned false for a null list.
            labelList!!
                .filter {
                    // Drops labels equal (by ==) to one built from three nulls or from three empty
                    // strings; a mix, such as a null with empty strings, equals neither and is
                    // kept.
                    !(
                        it == TicketSelectNumberFareLabel(
                            null, null, null
                        ) || it == TicketSelectNumberFareLabel(
                            "", "", ""
                        )
                        )
                }.forEach { labelData ->
                    val labelView = LabelTextView(context)
                    labelView.setLabelData(labelData.convertToLabel())
                    labelFlexboxLayout.addView(labelView)
                }
        } else {
            labelFlexboxLayout.gone()
        }
    }

    /**
     * The host implements this; goToTravelers runs on each tap of the traveler button.
     */
    interface TicketOrderInformationListener {
        fun goToTravelers()
    }
}
