/*
 * Shows the receipt options as a radio group plus an optional note, and routes item clicks and
 * text edits up to one listener. initialize rebuilds every item view and then selects the first.
 * checkRadioButton is the only place here that sets the item views' checked and expanded state: it
 * checks and expands one item and collapses the rest. Item clicks are only passed on to the
 * listener, which must call checkRadioButton for the selection to change here.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.receipt

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillReceiptBinding

class TripDomesticOrderFillReceiptView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    data class UiState(
        val itemList: List<TripDomesticOrderFillReceiptItemView.UiState>,
        val noteText: String,
    )

    interface Listener {
        fun onRadioButtonClick(index: Int)

        fun onTextChanged(itemIndex: Int, textFieldIndex: Int, text: String)
    }

    private lateinit var listener: Listener
    private val v: CustomViewTripDomesticOrderFillReceiptBinding =
        CustomViewTripDomesticOrderFillReceiptBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    init {
        // Animates the height change when an item's text fields switch between visible and gone;
        // v.root must already carry a LayoutTransition for this call.
        v.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    fun initialize(uiState: UiState) {
        v.radioGroup.removeAllViews()
        uiState.itemList.forEachIndexed { index, itemUiState ->
            val itemView = createItemView(index, itemUiState)
            v.radioGroup.addView(itemView)
        }
        // Selects and expands the first item; with an empty list nothing is selected.
        checkRadioButton(0)
        setNoteText(uiState.noteText)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun checkRadioButton(index: Int) {
        v.radioGroup.forEachIndexed { childIndex, child ->
            val itemView = child as TripDomesticOrderFillReceiptItemView
            itemView.setChecked(index == childIndex)
            itemView.setVisible(index == childIndex)
        }
    }

    private fun createItemView(
        index: Int,
        itemUiState: TripDomesticOrderFillReceiptItemView.UiState
    ): TripDomesticOrderFillReceiptItemView {
        return TripDomesticOrderFillReceiptItemView(context).apply {
            initialize(index, itemUiState)
            setListener(object : TripDomesticOrderFillReceiptItemView.Listener {
                // With three items, clicking item 1 calls the outer onRadioButtonClick(1) three
                // times; the parameter shadows createItemView's index.
                override fun onRadioButtonClick(index: Int) {
                    // Notified once for every item in the group
                    this@TripDomesticOrderFillReceiptView.v.radioGroup.forEach {
                        this@TripDomesticOrderFillReceiptView.listener.onRadioButtonClick(index)
                    }
                }

                override fun onTextChanged(itemIndex: Int, textFieldIndex: Int, text: String) {
                    this@TripDomesticOrderFillReceiptView.listener
                        .onTextChanged(itemIndex, textFieldIndex, text)
                }
            })
        }
    }

    private fun setNoteText(note: String) {
        v.noteText.text = note
        v.noteText.visibility = if (note.isNotEmpty()) {
            VISIBLE
        } else {
            GONE
        }
    }
}
