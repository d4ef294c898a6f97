/*
 * A form field view that reconfigures one inflated layout into a text, numeric, date, dropdown or
 * saved-passenger input, depending on the inputType of the OrderOption passed to setItem. setItem
 * stores the key, title and type, then shows the matching sub-views and records which one holds
 * the value. getFieldValue later returns that value paired with the key. For "Option" the value
 * comes from the dropdown selection; for every other type it is read from an EditText. For
 * "MyPax", setMyPax must run before setItem, because setItem then builds the passenger dropdown
 * from the stored list and reports picks through the listener.
 */
package tw.com.valrovio.ui.common

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar
import tw.com.valrovio.R
import tw.com.valrovio.api.response.MyPax
import tw.com.valrovio.api.response.Option
import tw.com.valrovio.api.response.OrderOption
import tw.com.valrovio.databinding.CustomViewSpinnerInputerBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.TransInFormationToUpperCase

class InputItem : LinearLayout {
    private lateinit var binding: CustomViewSpinnerInputerBinding

    /**
     * The EditText that getFieldValue reads for all types except "Option"; setItem assigns it in
     * each handled branch.
     */
    private lateinit var valueView: View

    lateinit var type: String

    lateinit var name: String

    private lateinit var key: String

    /**
     * Holds the value (not the display key) of the latest dropdown pick; getFieldValue reads it
     * for "Option", so a selection must have happened first.
     */
    private lateinit var spinnerValue: String

    private var optionList: List<Option>? = null

    private lateinit var myPaxList: List<MyPax>

    /**
     * Passed back unchanged to the listener so the receiver can tell which passenger slot this
     * field belongs to.
     */
    private var myPaxNo : Int = 0

    private lateinit var myPaxListener : InputItemListener
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * Inflating with this as root attaches the layout to this view, so the binding is built over
     * the returned view.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val view = inflate(context, R.layout.custom_view_spinner_inputer, this)
        binding = CustomViewSpinnerInputerBinding.bind(view)
    }

    fun getTextInputEditText() : TextInputEditText {
        return binding.input
    }

    fun getInputSpinnerText() : TextInputEditText {
        return binding.inputSpinnerText
    }

    /**
     * Option and MyPax fields show errors on the dropdown title layout, while the other types use
     * the text title layout.
     */
    fun setError(error: String?)  {
        if (type == "Option" || type == "MyPax") {
            binding.inputSpinnerTitle.error = error
        } else {
            binding.inputTitle.error = error
        }
    }

    /**
     * The transformation set in setItem only changes how the four name keys are displayed, so the
     * stored text is uppercased here; for example, typed "lee" is returned as "LEE".
     */
    fun getFieldValue(): Option {
        val value = if (type == "Option") {
            spinnerValue
        } else {
            //英文要轉大寫字串
            if (key == "Passport_Sure_Name" || key == "Passport_Given_Name" || key == "Pax_Family_Name" || key == "Pax_Given_Name") {
                (valueView as EditText).text.toString().uppercase()
            } else {
                (valueView as EditText).text.toString()
            }
        }
        return Option(
            key = key,
            value = value
        )
    }

    /**
     * Must be called before setItem for a "MyPax" field, since that branch reads myPaxList and a
     * lateinit field that was never assigned throws when read.
     */
    fun setMyPax(myPaxList: List<MyPax>, listener : InputItemListener, paxNo: Int) {
        this.myPaxList = myPaxList
        myPaxListener = listener
        myPaxNo = paxNo
    }

    /**
     * Writes only to the main input, not to the MyPax text box, and does nothing for dropdown
     * fields.
     */
    fun setText(text : String) {
        if (type != "Option") {
            binding.input.setText(text)
        }
    }

    /**
     * Type, key and name are assigned before the branch, so setError and getFieldValue rely on
     * this call having run first.
     */
    fun setItem(option: OrderOption) {
        binding.inputTitle.hint = option.title
        key = option.key
        name = option.title
        type = option.inputType
        optionList = option.spinner

        //英文要轉大寫字串
        if (key == "Passport_Sure_Name" || key == "Passport_Given_Name" || key == "Pax_Family_Name" || key == "Pax_Given_Name") {
            binding.input.transformationMethod = TransInFormationToUpperCase()
        }

        // An inputType outside these five leaves valueView unassigned, and getFieldValue would
        // then fail for that field.
        when (option.inputType) {
            "Option" -> {
                setSpinner(option.spinner, option.text)
                binding.inputSpinnerTitle.hint = option.title
                binding.inputSpinnerLayout.show()
                binding.inputTitle.gone()
                valueView = binding.inputSpinner
                //顯示錯誤訊息
                if (option.errorMsg != "") binding.inputSpinnerTitle.error = option.errorMsg
            }

            "String" -> {
                binding.inputTitle.show()
                // Clearing the listeners stops this view from opening the date picker if it was set
                // up as "Date" before.
                binding.input.onFocusChangeListener = null
                binding.input.setOnClickListener(null)
                binding.input.setText(option.text)
                binding.input.inputType = InputType.TYPE_CLASS_TEXT
                valueView = binding.input
            }

            "Int" -> {
                binding.inputTitle.show()
                binding.input.onFocusChangeListener = null
                binding.input.setOnClickListener(null)
                binding.input.setText(option.text)
                // The phone input class brings up a numeric keypad while still allowing symbols
                // such as + or -.
                binding.input.inputType = InputType.TYPE_CLASS_PHONE
                valueView = binding.input
            }

            "Date" -> {
                binding.inputTitle.show()
                // TYPE_NULL keeps the keyboard from opening, so text changes only through the date
                // picker below.
                binding.input.inputType = InputType.TYPE_NULL
                binding.input.setText(option.text)
                binding.input.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        showDatePickerDialog()
                    }
                }

                // The click listener covers taps while the field already has focus, when the focus
                // listener would not fire again.
                binding.input.setOnClickListener { showDatePickerDialog() }

                valueView = binding.input
            }

            "MyPax" -> {
                binding.inputTitle.gone()
                binding.inputSpinnerLayout.show()
                // The plain dropdown is hidden; the combined text-plus-spinner row lets the user
                // type a name or pick a saved passenger.
                binding.inputSpinner.gone()
                binding.inputAndSpinner.show()
                binding.inputSpinnerTitle.hint = option.title
                binding.inputSpinnerText.setText(option.text)
                binding.inputSpinnerText.isFocusable = true
                binding.inputSpinnerText.inputType = InputType.TYPE_CLASS_TEXT
                valueView = binding.inputSpinnerText
                setMyPaxSpinner(myPaxList)
            }
        }
        // For "MyPax" this watcher is attached to the main input, not the MyPax text box, so
        // typing a passenger name does not clear the error shown on the dropdown title.
        if (type != "Option") {
            binding.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //清除目前的錯誤訊息
                    binding.inputTitle.error = null
                    binding.inputTitle.isErrorEnabled = false
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            //顯示錯誤訊息
            if (option.errorMsg != "") {
                if (type == "MyPax") {
                    binding.inputSpinnerTitle.error = option.errorMsg
                } else {
                    binding.inputTitle.error = option.errorMsg
                }
            }
        }
    }

    fun setTextMaxLength(valueLength: Int) {
        binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(valueLength))
    }

    /**
     * Opens on today's date; the picked month is zero-based, so month index 0 and day 5 are
     * written as ".../1/5", with no zero padding.
     */
    private fun showDatePickerDialog() {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                // Handle date selection
                val dateString = "$year/${month + 1}/$dayOfMonth"
                binding.input.setText(dateString)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    private fun setMyPaxSpinner(paxList: List<MyPax>) {
        val keyValue : MutableList<Option> = mutableListOf()
        // Position 0 is a placeholder whose value is empty, so each real passenger sits one
        // position after its index in paxList.
        keyValue.add(Option(context.getString(R.string.member_pax), ""))
        for (pax in paxList) {
            keyValue.add(Option(pax.name, pax.name))
        }
        val displays: MutableList<String> = mutableListOf()
        for (k in keyValue) {
            displays.add(k.key)
        }

        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, displays)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.inputAndSpinner.adapter = adapter

        binding.inputAndSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A pick fills the text box, clears the error and hands the matching MyPax to the
                // listener; the spinner is then set back to the placeholder so the same passenger
                // can be picked again.
                spinnerValue = keyValue[position].value
                if (position != 0) {
                    binding.inputSpinnerText.setText(spinnerValue)
                    binding.inputSpinnerTitle.error = null

                    // Matching is by name, so if two passengers share a name the first one in the
                    // list is always the one reported.
                    val selectedPax = paxList.firstOrNull {it.name == spinnerValue }

                    if (selectedPax != null) {
                        myPaxListener.setMyPax(selectedPax, myPaxNo)
                        // Reset the spinner to the first item
                        parent!!.setSelection(0)
                        return
                    } else {
                        //把現有的我的旅客資料清空
                        myPaxListener.setMyPax(MyPax("","", "", "",""), myPaxNo)
                    }
                }
                parent!!.setSelection(0)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Shows each Option's key but stores its value, so display labels and submitted values can
     * differ.
     */
    private fun setSpinner(dataList: List<Option>, value: String) {
        val keyValue: MutableList<String> = mutableListOf()
        for (k in dataList) {
            keyValue.add(k.key)
        }

        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, keyValue)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.inputSpinner.adapter = adapter

        binding.inputSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.inputSpinnerText.setText(" ")
                //取得value值
                spinnerValue = dataList[position].value
                //清除目前的錯誤訊息
                binding.inputSpinnerTitle.error = null
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        //選取目前的item，依value選取
        if (value != "") {
            // Preselects the first entry whose value equals the saved text; an empty or unmatched
            // value leaves the spinner's default selection in place.
            val item = dataList.firstOrNull { it.value == value }
            if (item != null) {
                val index = dataList.indexOf(item)
                binding.inputSpinner.setSelection(index)
            }
        }
    }

    /**
     * Implemented by the screen that owns the form; it receives the chosen passenger together with
     * the paxNo given to setMyPax.
     */
    interface InputItemListener {
        fun setMyPax(myPax: MyPax, paxNo: Int)
    }
}
