/*
 * Custom FrameLayout that builds one input view per field UI state inside textFields, pushes model
 * values back into those views and forwards user edits through its listener. initialize clears the
 * children and rebuilds them in list order, so a child's position equals its field index. The
 * setXField methods rely on that to look views up by index. Text, dropdown and multi-part
 * telephone fields each get their own view type. A setter throws ClassCastException when the view
 * at its index is not the expected type. A note line below the fields is shown only when it has
 * text.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.buyer_info

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillBuyerInfoBinding
import tw.com.valrovio.model.trip.domestic.FieldTypeModel
import tw.com.valrovio.model.trip.domestic.FieldTypeUiState
import tw.com.valrovio.model.trip.domestic.InputMode
import tw.com.valrovio.ui.common.FieldDropdownView
import tw.com.valrovio.ui.common.TextFieldTelephoneMultipleInputView
import tw.com.valrovio.ui.common.TextFieldView

class TripDomesticOrderFillBuyerInfoView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Each callback carries the field's index and a copied UI state holding the latest entered
     * content.
     */
    interface Listener {
        fun onTextFieldChanged(index: Int, uiState: FieldTypeUiState)
        fun onOptionFieldClick(index: Int, uiState: FieldTypeUiState)
        fun onTelephoneAreaCodeChanged(index: Int, uiState: FieldTypeUiState.Telephone)
        fun onTelephoneNumberChanged(index: Int, uiState: FieldTypeUiState.Telephone)
        fun onTelephoneExtensionChanged(index: Int, uiState: FieldTypeUiState.Telephone)
    }

    /**
     * Input for initialize: the field list in display order, plus the note text.
     */
    data class BuyerInfoUiState(
        val textFieldList: List<FieldTypeUiState>,
        val noteText: String
    )

    /**
     * Every child callback reads this, so it must be assigned before the user touches any field.
     * Reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    private val viewBinding = CustomViewTripDomesticOrderFillBuyerInfoBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Old children are removed first, so indices stay aligned when initialize is called again with
     * a new list.
     */
    fun initialize(uiState: BuyerInfoUiState) {
        viewBinding.textFields.removeAllViews()
        uiState.textFieldList.forEachIndexed { index, field ->
            addTextField(index, field)
        }
        setNoteText(uiState.noteText)
    }

    /**
     * getChildAt returns null for an out-of-range index, which also ends in the
     * ClassCastException.
     */
    fun setTextField(index: Int, model: FieldTypeModel.Text) {
        (viewBinding.textFields.getChildAt(index) as? TextFieldView)?.apply {
            setContentText(model.content)
            setErrorText(model.errorText)
        } ?: throw ClassCastException("View at index $index is not a TextFieldView")
    }

    fun setOptionField(index: Int, model: FieldTypeModel.Option) {
        (viewBinding.textFields.getChildAt(index) as? FieldDropdownView)?.apply {
            // A null selectedOption is shown as empty content.
            setContent(model.selectedOption?.value ?: "")
            setError(model.errorText)
        } ?: throw ClassCastException("View at index $index is not a FieldDropdownView")
    }

    fun setTelephoneField(index: Int, model: FieldTypeModel.Telephone) {
        (viewBinding.textFields.getChildAt(index) as? TextFieldTelephoneMultipleInputView)?.apply {
            setTelephoneAreaCodeText(model.areaCode.content)
            setTelephoneNumberText(model.number.content)
            setTelephoneExtensionText(model.extension.content)
            setErrorText(model.errorText)
        } ?: throw ClassCastException("View at index $index is not a TextFieldTelephoneMultipleInputView")
    }

    /**
     * Each view's callbacks capture this index, so it stays correct only while the child order
     * built by initialize is unchanged.
     */
    private fun addTextField(index: Int, field: FieldTypeUiState) {
        when (field) {
            is FieldTypeUiState.Text -> {
                val textFieldView = TextFieldView(context).apply {
                    setLabel(field.label)
                    setHint(field.hint)
                    setContentText(field.content)
                    setInputType(getInputType(field.mode))
                    // Phone-mode text input is capped at 10 characters and uses the numeric input
                    // type from getInputType.
                    if (field.mode == InputMode.PHONE) {
                        setMaxLength(10)
                    }
                    setListener(object : TextFieldView.Listener {
                        override fun onInputTextChange(text: String) {
                            // Each change copies from the state captured at build time. Only
                            // content differs, so no earlier edit is lost.
                            this@TripDomesticOrderFillBuyerInfoView.listener.onTextFieldChanged(index, field.copy(content = text))
                        }
                    })
                    if (field.isDisabled) {
                        setEditState(false, R.color.white)
                    }
                }
                viewBinding.textFields.addView(textFieldView)
            }
            is FieldTypeUiState.Option -> {
                val optionFieldView = FieldDropdownView(context).apply {
                    setTitle(field.label)
                    setHint(field.hint)
                    setContent(field.content)
                    // A disabled dropdown hides its icon and gets no click listener, so it never
                    // reports onOptionFieldClick.
                    if (field.isDisabled) {
                        setDropdownIconIsVisible(false)
                    } else {
                        setOnClickListener {
                            // Passes the state captured at build time, not any later selection.
                            this@TripDomesticOrderFillBuyerInfoView.listener.onOptionFieldClick(index, field)
                        }
                    }
                }
                viewBinding.textFields.addView(optionFieldView)
            }
            is FieldTypeUiState.Telephone -> {
                val telephoneFieldView = TextFieldTelephoneMultipleInputView(context).apply {
                    // Latest telephone state, updated on every partial edit
                    var model: FieldTypeUiState.Telephone = field
                    setTelephoneLabelText(field.label)
                    setTelephoneAreaCodeHint(field.areaCodeHint)
                    setTelephoneAreaCodeText(field.areaCodeContent)
                    setTelephoneNumberHint(field.numberHint)
                    setTelephoneNumberText(field.numberContent)
                    setTelephoneExtensionHint(field.extensionHint)
                    setTelephoneExtensionText(field.extensionContent)

                    // Each partial edit copies from model rather than field, so earlier edits to
                    // the other parts survive. For example, typing area code 02 and then number
                    // 1234 reports a state with areaCodeContent 02 and numberContent 1234.
                    setListener(object: TextFieldTelephoneMultipleInputView.Listener {
                        override fun onTelephoneAreaCodeTextChanged(text: String) {
                            model = model.copy(areaCodeContent = text)
                            this@TripDomesticOrderFillBuyerInfoView.listener.onTelephoneAreaCodeChanged(index, model)
                        }
                        override fun onTelephoneNumberTextChanged(text: String) {
                            model = model.copy(numberContent = text)
                            this@TripDomesticOrderFillBuyerInfoView.listener.onTelephoneNumberChanged(index, model)
                        }
                        override fun onTelephoneExtensionTextChanged(text: String) {
                            model = model.copy(extensionContent = text)
                            this@TripDomesticOrderFillBuyerInfoView.listener.onTelephoneExtensionChanged(index, model)
                        }
                    })
                }
                viewBinding.textFields.addView(telephoneFieldView)
            }
            else -> {
                throw IllegalArgumentException("Unsupported field type: ${field::class.simpleName}")
            }
        }
    }

    /**
     * A when used as an expression must cover every InputMode value, so adding a mode needs a new
     * branch here. ID_NO forces capital letters, and EMAIL requests the email-address text
     * variation.
     */
    private fun getInputType(mode: InputMode): Int {
        return when (mode) {
            InputMode.NORMAL -> InputType.TYPE_CLASS_TEXT
            InputMode.ID_NO -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            InputMode.PHONE -> InputType.TYPE_CLASS_NUMBER
            InputMode.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
    }

    private fun setNoteText(note: String) {
        viewBinding.noteText.apply {
            text = note
            // An empty note uses GONE, so it takes no layout space.
            visibility = if (note.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

}
