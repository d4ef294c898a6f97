/*
 * Shows a list of frequent passengers by name, marks at most one as chosen through text colour and
 * an indicator, and reports clicks to a listener. setData stores the two colour strings before
 * building rows, because changeButtonStatus parses them for every row it styles. A click clears
 * all rows, marks the clicked one and calls the listener, so setListener must be called before any
 * row is tapped.
 */
package tw.com.valrovio.ui.hsr.order.step2

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hsr.HsrOrderPassenger
import tw.com.valrovio.databinding.CustomViewHsrOrderUsuallyPassengerBottomSheetBinding
import tw.com.valrovio.databinding.ItemHsrOrderUsuallyPassengerBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show

class HsrOrderUsuallyPassengerBottomSheetCustomView : LinearLayout {

    private val layoutBinding =
        CustomViewHsrOrderUsuallyPassengerBottomSheetBinding.bind(
            inflate(context, R.layout.custom_view_hsr_order_usually_passenger_bottom_sheet, this)
        )

    /**
     * Declared lateinit and read only inside the row click handlers, so a tap before setListener
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: HsrOrderUsuallyPassengerBottomSheetCustomViewListener

    /**
     * Colour strings are passed to Color.parseColor, e.g. "#ffffff"; a string it cannot parse
     * throws IllegalArgumentException.
     */
    private var defaultTextColor: String? = null
    private var selectedTextColor: String? = null

    constructor(context: Context) : super(context) {}

    fun setData(
        usuallyPassengerList: List<HsrOrderPassenger>,
        title: String,
        defaultTextColor: String,
        selectedTextColor: String,
        isSelectedPassenger: HsrOrderPassenger?
    ) {
        layoutBinding.title.let {
            it.text = title
        }
        this.defaultTextColor = defaultTextColor
        this.selectedTextColor = selectedTextColor

        layoutBinding.listLayout.removeAllViews()
        usuallyPassengerList.forEach { passenger ->
            val passengerLayoutBinding =
                ItemHsrOrderUsuallyPassengerBinding.bind(inflate(context, R.layout.item_hsr_order_usually_passenger, null)).also { binding ->
                    binding.chineseName.text = passenger.name
                    // Every row starts unselected; the preselected passenger is marked only after
                    // all rows exist.
                    changeButtonStatus(binding.chineseName, binding.selectedView, false)

                    binding.passengerClickLayout.setOnClickListener {
                        // Resetting every row first keeps a single row highlighted after each tap.
                        clearAllSelected()

                        changeButtonStatus(binding.chineseName, binding.selectedView, true)
                        listener.onUsuallyPassengerSelected(passenger)
                    }
                }
            layoutBinding.listLayout.addView(passengerLayoutBinding.root)
        }

        // Hides the separator under the last row only.
        hideFinalSeparationLine()

        if (isSelectedPassenger != null) {
            // Finds the row with List.indexOf, which compares by equals, so the passed passenger
            // must equal an element of usuallyPassengerList. The row index matches because rows
            // were added in list order.
            val currentSelectedPassenger =
                ItemHsrOrderUsuallyPassengerBinding.bind(
                    layoutBinding.listLayout.getChildAt(
                        usuallyPassengerList.indexOf(isSelectedPassenger)
                    )
                )
            changeButtonStatus(
                currentSelectedPassenger.chineseName,
                currentSelectedPassenger.selectedView,
                true
            )
        }
    }

    fun setListener(listener: HsrOrderUsuallyPassengerBottomSheetCustomViewListener) {
        this.listener = listener
    }

    private fun clearAllSelected() {
        // The range 0..childCount - 1 covers every row and runs no iterations when the list is
        // empty.
        for (index in 0..layoutBinding.listLayout.childCount - 1) {
            val passengerLayoutBinding =
                ItemHsrOrderUsuallyPassengerBinding.bind(layoutBinding.listLayout.getChildAt(index))

            changeButtonStatus(
                passengerLayoutBinding.chineseName,
                passengerLayoutBinding.selectedView,
                false
            )
        }
    }

    private fun hideFinalSeparationLine() {
        // Returns early on an empty list, where there is no last child to bind.
        if (layoutBinding.listLayout.childCount == 0) return
        val passengerLayoutBinding =
            ItemHsrOrderUsuallyPassengerBinding.bind(
                layoutBinding.listLayout
                    .getChildAt(layoutBinding.listLayout.childCount - 1)
            )
        passengerLayoutBinding.separationLine.invisible()
    }

    private fun changeButtonStatus(
        chineseName: TextView,
        view: ImageView,
        isSelected: Boolean
    ) {
        if (isSelected) {
            chineseName.setTextColor(Color.parseColor(selectedTextColor))
            view.show()
        } else {
            // Unselected rows use the default colour and make the indicator invisible.
            chineseName.setTextColor(Color.parseColor(defaultTextColor))
            view.invisible()
        }
    }

    interface HsrOrderUsuallyPassengerBottomSheetCustomViewListener {
        fun onUsuallyPassengerSelected(passenger: HsrOrderPassenger)
    }
}
