/*
 * Builds one row of the passenger detail form: a title, an input box, an icon and an error line,
 * inflated into this LinearLayout. setFieldLayout must run first, because it stores the field
 * title and mode that every later call depends on. The mode makes the input a date picker, a
 * bottom-sheet selector or typed text. Values leave the row in three ways: through listener
 * callbacks for gender and name, and through getFillData as a title/value pair. The selection
 * shared by the bottom sheet and the prefill path is kept in selectedItem, and any edit hides an
 * error set by setErrorText.
 */
package tw.com.valrovio.ui.tour_group.order.step2

import android.animation.LayoutTransition
import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.ModeDetail
import tw.com.valrovio.api.response.tour_group.MyPax
import tw.com.valrovio.databinding.CustomViewTourGroupOrderFillDetailPassengerItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.FillDocumentBottomSheet

class TourGroupOrderFillDetailPassengerItemCustomView(context: Context) : LinearLayout(context) {

    /**
     * Inflating with this as the root attaches the layout to this view, and bind then wraps that
     * inflated tree.
     */
    private val binding = CustomViewTourGroupOrderFillDetailPassengerItemBinding.bind(
        inflate(
            context,
            R.layout.custom_view_tour_group_order_fill_detail_passenger_item,
            this
        )
    )
    /**
     * Holds the last value picked in the sheet or prefilled from a saved passenger, and is handed
     * to the sheet as the current choice.
     */
    private var selectedItem: String? = null
    /**
     * Kept only to tell whether a sheet is already open; every tap that opens a sheet creates a
     * new dialog.
     */
    private var selectBottomSheet: BottomSheetDialog? = null
    /**
     * Must be set through setListener before the gender or name watchers fire, or the lateinit
     * access throws.
     */
    private lateinit var listener: TourGroupOrderFillDetailPassengerItemCustomViewListener
    /**
     * Key for setUsuallyPassengerData and getFillData; stays empty until setFieldLayout runs.
     */
    private var fieldTitle: String = ""
    private var fillMode: String = ""

    interface TourGroupOrderFillDetailPassengerItemCustomViewListener {
        fun onSelectGender(gender: String)
        fun onTypingName(name: String)
    }

    companion object {
        private const val PAX_GENDER_MALE = "男"
        private const val PAX_GENDER_FEMALE = "女"
    }

    init {
        // Added for every mode, so any text change clears a visible error, including setText from
        // the picker, the sheet or a prefill.
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.errorText.isShown) binding.errorText.gone()
            }
        })

        // Assumes both layouts already carry a LayoutTransition, so that size changes such as the
        // error line appearing are animated.
        binding.titleLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.fieldLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    fun setListener(listener: TourGroupOrderFillDetailPassengerItemCustomViewListener) {
        this.listener = listener
    }

    fun setFieldLayout(
        title: String,
        detail: ModeDetail
    ) {
        fieldTitle = title
        fillMode = detail.mode
        binding.title.text = title
        binding.inputText.hint = detail.content

        when (fillMode) {
            "date" -> {
                binding.rightIcon.setImageResource(R.drawable.vc_purple_calendar)
                // The icon forwards its tap to the input, so both open the same picker.
                binding.rightIcon.setOnClickListener { binding.inputText.performClick() }

                binding.inputText.apply {
                    // With no focus and no cursor, a tap opens the picker instead of the keyboard,
                    // and the text changes only through code.
                    isCursorVisible = false
                    isFocusable = false
                    setOnClickListener {
                        // The picker always starts on today's date, not on the date already in the
                        // field.
                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH)
                        val day = calendar.get(Calendar.DATE)
                        DatePickerDialog(
                            context,
                            { picker: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int ->

                                setDateFromPicker(
                                    this,
                                    this@TourGroupOrderFillDetailPassengerItemCustomView,
                                    picker,
                                    selectedYear,
                                    selectedMonth,
                                    selectedDay
                                )
                            },
                            year,
                            month,
                            day
                        ).show()
                    }
                }
            }

            "select" -> {
                val titleOptionList = detail.titleOptionList
                binding.rightIcon.setImageResource(R.drawable.vc_tour_group_purple_triangle_down)
                binding.rightIcon.setOnClickListener { binding.inputText.performClick() }

                binding.inputText.apply {
                    isCursorVisible = false
                    isFocusable = false
                    setOnClickListener {
                        // A tap while a sheet is showing does nothing; if no sheet exists yet, or
                        // the last one was dismissed, a new one is built.
                        selectBottomSheet?.apply {
                            if (!this.isShowing) {
                                createSelectBottomSheet(titleOptionList, title)
                            }
                        } ?: run {
                            createSelectBottomSheet(titleOptionList, title)
                        }
                    }
                }

                // Only the field whose title equals R.string.a_title reports its whole text as
                // gender, including text set by the sheet.
                if (title == context.getString(R.string.a_title)) {
                    binding.inputText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            val inputText = s.toString()
                            listener.onSelectGender(inputText)
                        }

                    })
                }
            }

            "input" -> {
                if (title == "護照英文姓" || title == "護照英文名") {
                    // These flags ask the keyboard for capital letters with no suggestions; the
                    // watcher below still enforces upper case for pasted text.
                    binding.inputText.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    // Keeps passport names in upper case while typing
                    binding.inputText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            s?.let {
                                val upperCaseText = it.toString().uppercase()
                                if (it.toString() != upperCaseText) {
                                    // The replace fires afterTextChanged again, but the second
                                    // pass finds the text already upper case, so it stops: "chen"
                                    // becomes "CHEN" and then stays.
                                    it.replace(0, it.length, upperCaseText)
                                }
                            }
                        }
                    })
                }

                // The name field reports every edit, so the host sees each keystroke.
                if (title == "姓名") {
                    binding.inputText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            val inputText = s.toString()
                            listener.onTypingName(inputText)
                        }

                    })
                }
            }

        }
    }

    private fun setDateFromPicker(
        text: EditText,
        view: TourGroupOrderFillDetailPassengerItemCustomView,
        picker: DatePicker?,
        year: Int,
        month: Int,
        day: Int
    ) {
        // DatePicker months start at zero, so month 0 with day 5 is written as yyyy/01/05.
        val selectedDate = LocalDate.of(year, month + 1, day)
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        view.binding.inputText.setText(selectedDate.format(formatter))
    }

    /**
     * Builds the option sheet for a select field and marks the current selectedItem in it. A pick
     * stores the value, writes it into the input and closes the dialog, and writing the input also
     * fires any gender watcher.
     */
    private fun createSelectBottomSheet(selectList: List<String>, title: String) {
        val fillDocument = FillDocumentBottomSheet(context)
        fillDocument.setListener(object : FillDocumentBottomSheet.FillDocumentBottomSheetListener {
            override fun <T> onDocumentTypeSelected(documentType: T) {
                selectedItem = documentType as String
                binding.inputText.setText(selectedItem)
                // selectBottomSheet is assigned before show, so it is set by the time a choice can
                // arrive.
                selectBottomSheet!!.dismiss()
            }
        })

        fillDocument.getItemGravity(Gravity.CENTER)
        // The lambda returns each option unchanged.
        fillDocument.setDocumentDataList(
            selectList,
            "#333333",
            "#84329b",
            selectedItem,
            title
        ) { documentType ->
            documentType
        }

        selectBottomSheet = BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme)
        selectBottomSheet!!.setContentView(fillDocument)
        selectBottomSheet!!.show()
    }

    /**
     * Prefills this row from a saved passenger by choosing the MyPax property that matches
     * fieldTitle. It returns without touching the row for an unknown title, or when a title
     * field's paxTitle is neither PAX_GENDER_MALE nor PAX_GENDER_FEMALE.
     */
    fun setUsuallyPassengerData(
        passenger: MyPax,
        type: String
    ) {
        val fillData = when (fieldTitle) {
            "姓名" -> passenger.paxName
            "護照英文姓" -> passenger.paxFamilyName
            "護照英文名" -> passenger.paxGivenName
            "身分證字號" -> {
                passenger.paxIdNum
            }

            "西元生日" -> {
                passenger.paxBirthday
            }

            "稱謂" -> {
                // Example: type "大人" with paxTitle "男" gives R.string.gentlemen, and any type
                // containing "小孩" maps to boy or girl.
                if (type == "大人") {
                    when (passenger.paxTitle) {
                        PAX_GENDER_MALE -> context.getString(R.string.gentlemen)
                        PAX_GENDER_FEMALE -> context.getString(R.string.miss)
                        else -> return
                    }
                } else if (type.contains("小孩")) {
                    when (passenger.paxTitle) {
                        PAX_GENDER_MALE -> context.getString(R.string.boy)
                        PAX_GENDER_FEMALE -> context.getString(R.string.girl)
                        else -> return
                    }
                } else if (type == "嬰兒") {
                    // For infants paxTitle is ignored, and any other type falls back to the adult
                    // wording.
                    context.getString(R.string.baby)
                } else {
                    when (passenger.paxTitle) {
                        PAX_GENDER_MALE -> context.getString(R.string.gentlemen)
                        PAX_GENDER_FEMALE -> context.getString(R.string.miss)
                        else -> return
                    }
                }
            }

            else -> return
        }

        // Setting selectedItem lets a later sheet show this value as chosen, and setText fires the
        // watchers added in setFieldLayout.
        selectedItem = fillData
        binding.inputText.setText(selectedItem)
    }

    /**
     * Returns a two-item list, title first and then the current text, for example ["姓名", the typed
     * name].
     */
    fun getFillData(): List<String> = listOf(fieldTitle, binding.inputText.text.toString())

    /**
     * The message stays visible until the next text change hides it.
     */
    fun setErrorText(errorMsg: String) {
        with(binding) {
            errorText.show()
            errorText.text = errorMsg
        }
    }
}
