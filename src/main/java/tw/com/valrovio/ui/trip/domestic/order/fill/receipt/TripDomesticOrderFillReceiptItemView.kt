/*
 * Shows one receipt option: a radio button with its caption and a stack of bordered text fields
 * built from UiState. Clicks and text edits are reported with this view's index, set in
 * initialize, and the text field's own position. listener is lateinit, so setListener must be
 * called before the user can click or type. setChecked and setVisible only mirror the state the
 * parent decides.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import tw.com.valrovio.databinding.ItemTripDomesticOrderFillReceiptBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.ui.common.TextFieldBorderView

class TripDomesticOrderFillReceiptItemView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    data class UiState(
        val radioButtonText: String,
        val textFieldList: List<TextFieldUiState>,
    )

    data class TextFieldUiState(
        val key: String,
        val label: String,
        val text: String,
    )

    interface Listener {
        fun onRadioButtonClick(index: Int)

        fun onTextChanged(itemIndex: Int, textFieldIndex: Int, text: String)
    }

    private var index: Int = 0
    private var isChecked: Boolean = false
    private var isVisible: Boolean = false

    private lateinit var listener: Listener
    private val v: ItemTripDomesticOrderFillReceiptBinding =
        ItemTripDomesticOrderFillReceiptBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        v.radioButton.setOnClickListener {
            listener.onRadioButtonClick(index)
        }
    }

    fun initialize(index: Int, uiState: UiState) {
        this.index = index

        v.radioButtonText.text = uiState.radioButtonText

        // Each call appends new fields without clearing v.textFields, so a second initialize would
        // show duplicates.
        uiState.textFieldList.forEachIndexed { textFieldIndex, textFieldUiState ->
            val textField = TextFieldBorderView(context).apply {
                setLabel(textFieldUiState.label)
                setContentText(textFieldUiState.text)
                setPadding(0, 13.dp, 0, 0)
                setListener(object : TextFieldBorderView.Listener {
                    // textFieldIndex is captured per field, so the second field always reports 1
                    // whatever text it holds.
                    override fun onInputTextChange(text: String) {
                        this@TripDomesticOrderFillReceiptItemView.listener
                            .onTextChanged(index, textFieldIndex, text)
                    }
                })
            }
            v.textFields.addView(textField)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked

        v.radioButton.isChecked = isChecked
    }

    fun setVisible(isVisible: Boolean) {
        this.isVisible = isVisible

        // Hides only the text fields; the radio button row stays on screen.
        v.textFields.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
