/*
 * Builds one form section as a header plus a vertical list of field widgets, one per
 * FieldTypeUiState, and reports input from each widget as a FieldTypeUiEvent tagged with that
 * field's list position. initialize clears and rebuilds every child view; updateField then
 * refreshes a single child in place, matching it by position. Each create helper builds a widget,
 * applies its state with a private update extension and wires its callbacks; updateField reuses
 * those same extensions. The listener is read only when an event fires, so setListener can be
 * called before or after initialize.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child

import android.animation.LayoutTransition
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillPaxInfoDetailDetailBinding
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.model.trip.domestic.FieldTypeUiEvent
import tw.com.valrovio.model.trip.domestic.FieldTypeUiState
import tw.com.valrovio.model.trip.domestic.InputMode
import tw.com.valrovio.ui.common.TextFieldCalendarView
import tw.com.valrovio.ui.common.TextFieldTelephoneMultipleInputView
import tw.com.valrovio.ui.common.TextFieldView
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.common.TripDomesticOrderFillPaxInfoDetailCheckBoxView
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.common.TripDomesticOrderFillPaxInfoDetailOptionView
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.common.TripDomesticOrderFillPaxInfoDetailRadioButtonView

class TripDomesticOrderFillPaxInfoDetailChildView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The order of fieldList fixes each child's position in contentLayout, and that position is
     * the index used by Listener, updateField and getFieldView.
     */
    data class UiState(
        val title: String,
        val fieldList: List<FieldTypeUiState>,
    )

    /**
     * index is the field's position in the list passed to the last initialize call.
     */
    interface Listener {
        fun onFieldEvent(index: Int, event: FieldTypeUiEvent)

        fun onCommonPaxListClick()
    }

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout at once.
     */
    private val viewBinding = CustomViewTripDomesticOrderFillPaxInfoDetailDetailBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var fieldList: List<FieldTypeUiState> = emptyList()

    /**
     * Every callback calls this with a safe call, so events fired before setListener are dropped.
     */
    private var listener: Listener? = null

    init {
        viewBinding.header.setTrailingClickListener {
            listener?.onCommonPaxListClick()
        }

        // layoutTransition is used without a null check, so contentLayout must already have a
        // LayoutTransition. Turning on CHANGING also animates layout changes that are not adds or
        // removes, such as a field being shown or hidden through setIsShow.
        viewBinding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    fun setListener(
        listener: Listener,
    ) {
        this.listener = listener
    }

    /**
     * Each helper captures its own index in the closures it registers, so a widget keeps reporting
     * the position it had when this call built it until initialize runs again.
     */
    fun initialize(uiState: UiState) {
        this.fieldList = uiState.fieldList
        viewBinding.header.setTitle(uiState.title)
        viewBinding.contentLayout.removeAllViews()
        // The when covers every FieldTypeUiState subtype and its value is the new widget, so also
        // adds the widgets in list order and child i matches fieldList[i].
        uiState.fieldList.forEachIndexed { index, fieldUiState ->
            when (fieldUiState) {
                is FieldTypeUiState.Text -> createTextFieldView(fieldUiState, index)
                is FieldTypeUiState.Checkbox -> createCheckBoxFieldView(fieldUiState, index)
                is FieldTypeUiState.Date -> createCalendarFieldView(fieldUiState, index)
                is FieldTypeUiState.Option -> createOptionFieldView(fieldUiState, index)
                is FieldTypeUiState.RadioButton -> createRadioButtonFieldView(fieldUiState, index)
                is FieldTypeUiState.Telephone -> createTelephoneFieldView(fieldUiState, index)
            }.also {
                viewBinding.contentLayout.addView(it)
            }
        }
    }

    /**
     * The cast is chosen by the new state's subtype, so the state must be the same kind that
     * initialize used at this index. For example, after initialize([Text, Date]), updateField(1, a
     * Date) updates the TextFieldCalendarView, but updateField(1, a Text) throws
     * ClassCastException. An index with no child makes getChildAt return null, and the cast then
     * fails.
     */
    fun updateField(index: Int, uiState: FieldTypeUiState) {
        val childAt = viewBinding.contentLayout.getChildAt(index)
        when (uiState) {
            is FieldTypeUiState.Text -> (childAt as TextFieldView).update(uiState)
            is FieldTypeUiState.Checkbox -> (childAt as TripDomesticOrderFillPaxInfoDetailCheckBoxView).update(
                uiState
            )

            is FieldTypeUiState.Date -> (childAt as TextFieldCalendarView).update(uiState)
            is FieldTypeUiState.Option -> (childAt as TripDomesticOrderFillPaxInfoDetailOptionView).update(
                uiState
            )

            is FieldTypeUiState.RadioButton -> (childAt as TripDomesticOrderFillPaxInfoDetailRadioButtonView).update(
                uiState
            )

            is FieldTypeUiState.Telephone -> (childAt as TextFieldTelephoneMultipleInputView).update(
                uiState
            )
        }
    }

    /**
     * Positions follow the fieldList order from the last initialize, the same order updateField
     * uses.
     */
    fun getFieldView(index: Int): View {
        return viewBinding.contentLayout.getChildAt(index)
    }

    /**
     * update runs before setListener, so setting the first content does not call back through the
     * new listener.
     */
    private fun createTextFieldView(textUiState: FieldTypeUiState.Text, index: Int): TextFieldView {
        val view = TextFieldView(context)

        view.update(textUiState)

        view.setListener(object : TextFieldView.Listener {
            override fun onInputTextChange(text: String) {
                listener?.onFieldEvent(index, FieldTypeUiEvent.TextChange(text))
            }
        })

        return view
    }

    private fun createCheckBoxFieldView(
        checkBoxUiState: FieldTypeUiState.Checkbox,
        index: Int
    ): TripDomesticOrderFillPaxInfoDetailCheckBoxView {
        val view = TripDomesticOrderFillPaxInfoDetailCheckBoxView(context)

        view.update(checkBoxUiState)

        // The click only sends CheckboxClick. This class changes the checked mark only in update,
        // so a new Checkbox state has to come back through updateField.
        view.setOnClickListener {
            listener?.onFieldEvent(index, FieldTypeUiEvent.CheckboxClick)
        }

        return view
    }

    private fun createCalendarFieldView(
        dateUiState: FieldTypeUiState.Date,
        index: Int
    ): TextFieldCalendarView {
        val view = TextFieldCalendarView(context)
        view.update(dateUiState)

        view.setListener(object : TextFieldCalendarView.Listener {
            // Pressing the calendar button and typing a date report different events, DateClick
            // and DateTextChange, both with the same index.
            override fun onCalendarButtonClick() {
                listener?.onFieldEvent(index, FieldTypeUiEvent.DateClick)
            }

            override fun onDateTextChanged(text: String) {
                listener?.onFieldEvent(index, FieldTypeUiEvent.DateTextChange(text, false))
            }
        })
        return view
    }

    private fun createOptionFieldView(
        optionUiState: FieldTypeUiState.Option,
        index: Int
    ): TripDomesticOrderFillPaxInfoDetailOptionView {
        val view = TripDomesticOrderFillPaxInfoDetailOptionView(context)

        view.update(optionUiState)

        // Clicking the whole row sends OptionClick and carries no chosen value. Any choice comes
        // back later as a new Option state.
        view.setOnClickListener {
            listener?.onFieldEvent(index, FieldTypeUiEvent.OptionClick)
        }

        return view
    }

    private fun createRadioButtonFieldView(
        radioButtonUiState: FieldTypeUiState.RadioButton,
        index: Int
    ): TripDomesticOrderFillPaxInfoDetailRadioButtonView {
        val view = TripDomesticOrderFillPaxInfoDetailRadioButtonView(context)

        view.update(radioButtonUiState)

        view.setOnClickListener {
            listener?.onFieldEvent(index, FieldTypeUiEvent.RadioButtonClick)
        }

        return view
    }

    private fun createTelephoneFieldView(
        telephoneUiState: FieldTypeUiState.Telephone,
        index: Int
    ): TextFieldTelephoneMultipleInputView {
        val view = TextFieldTelephoneMultipleInputView(context)
        view.update(telephoneUiState)

        // The area code, number and extension boxes each send their own event type, all tagged
        // with this field's one index.
        view.setListener(object : TextFieldTelephoneMultipleInputView.Listener {
            override fun onTelephoneAreaCodeTextChanged(text: String) {
                listener?.onFieldEvent(index, FieldTypeUiEvent.TelephoneAreaCodeChange(text))
            }

            override fun onTelephoneNumberTextChanged(text: String) {
                listener?.onFieldEvent(index, FieldTypeUiEvent.TelephoneNumberChange(text))
            }

            override fun onTelephoneExtensionTextChanged(text: String) {
                listener?.onFieldEvent(index, FieldTypeUiEvent.TelephoneExtensionChange(text))
            }
        })

        return view
    }

    /**
     * With mode PHONE the input type is TYPE_CLASS_NUMBER and input is capped at 10 characters.
     * With ID_NO the field is also forced to upper case. Other modes change only the input type.
     */
    private fun TextFieldView.update(textUiState: FieldTypeUiState.Text) {
        setLabel(textUiState.label)
        setContentText(textUiState.content)
        setInputType(textUiState.mode.getInputType())
        if (textUiState.mode == InputMode.PHONE) {
            setMaxLength(10)
        }

        if (textUiState.mode == InputMode.ID_NO) {
            setInputFieldToUpperCase()
        }
        setHint(textUiState.hint)
        setErrorText(textUiState.errorText)
        setIsShow(textUiState.isVisible)
    }

    private fun TripDomesticOrderFillPaxInfoDetailCheckBoxView.update(
        checkBoxUiState: FieldTypeUiState.Checkbox
    ) {
        setText(checkBoxUiState.label)
        setIsChecked(checkBoxUiState.isChecked)
        setRemark(checkBoxUiState.remark)
        // The view takes an enabled flag, so the state's isDisabled is inverted: isDisabled = true
        // disables the checkbox.
        setIsEnable(!checkBoxUiState.isDisabled)
        setIsShow(checkBoxUiState.isVisible)
    }

    private fun TextFieldCalendarView.update(dateUiState: FieldTypeUiState.Date) {
        setLabelText(dateUiState.label)
        setDateText(dateUiState.content)
        setDateHint(dateUiState.hint)
        setErrorText(dateUiState.errorText)
        setIsShow(dateUiState.isVisible)
    }

    private fun TripDomesticOrderFillPaxInfoDetailOptionView.update(
        optionUiState: FieldTypeUiState.Option
    ) {
        setLabel(optionUiState.label)
        setContent(optionUiState.content)
        setHint(optionUiState.hint)
        setRemark(optionUiState.remark)
        setErrorText(optionUiState.errorText)
        // The dropdown icon shows only when isSelectable is true, but OptionClick is still sent on
        // any click.
        setDropdownIconIsVisible(optionUiState.isSelectable)
        setIsShow(optionUiState.isVisible)
    }

    private fun TripDomesticOrderFillPaxInfoDetailRadioButtonView.update(
        radioButtonUiState: FieldTypeUiState.RadioButton
    ) {
        setText(radioButtonUiState.label)
        setIsChecked(radioButtonUiState.isChecked)
        setIsShow(radioButtonUiState.isVisible)
    }

    private fun TextFieldTelephoneMultipleInputView.update(
        telephoneUiState: FieldTypeUiState.Telephone
    ) {
        setTelephoneLabelText(telephoneUiState.label)
        setTelephoneAreaCodeText(telephoneUiState.areaCodeContent)
        setTelephoneAreaCodeHint(telephoneUiState.areaCodeHint)
        setTelephoneNumberText(telephoneUiState.numberContent)
        setTelephoneNumberHint(telephoneUiState.numberHint)
        setTelephoneExtensionText(telephoneUiState.extensionContent)
        setTelephoneExtensionHint(telephoneUiState.extensionHint)
        setErrorText(telephoneUiState.errorText)
        setIsShow(telephoneUiState.isVisible)
    }

    /**
     * The when covers every InputMode, so adding a mode will not compile until it is mapped here.
     * ID_NO combines TYPE_CLASS_TEXT (0x1) with TYPE_TEXT_FLAG_CAP_CHARACTERS (0x1000), which
     * gives 0x1001.
     */
    private fun InputMode.getInputType() = when (this) {
        InputMode.NORMAL -> InputType.TYPE_CLASS_TEXT
        InputMode.ID_NO -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        InputMode.PHONE -> InputType.TYPE_CLASS_NUMBER
        InputMode.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
}
