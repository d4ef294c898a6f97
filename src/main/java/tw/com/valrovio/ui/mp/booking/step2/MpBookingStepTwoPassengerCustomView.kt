/*
 * Builds and reads a form of passenger rows for a booking step. setPassengerData inflates one row
 * per MpBookingPax and wires its title radio buttons, name fields and date fields. Each row shows
 * either a national ID field or document country, type, number and date fields, depending on
 * VisaData and the row's foreigner checkbox. getPassengerList later walks the same rows in the
 * same order and turns each into an MpBookingStepTwoPassenger, so paxList and the row children
 * must stay index-aligned. Server-side errors are shown through showAndGetErrorStatus, and a saved
 * passenger is filled in through the listener callback followed by setCommonPaxSelectData.
 */
package tw.com.valrovio.ui.mp.booking.step2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingCommonPax
import tw.com.valrovio.api.response.mp.MpBookingPax
import tw.com.valrovio.api.response.mp.Pax
import tw.com.valrovio.api.response.mp.VisaCountry
import tw.com.valrovio.api.response.mp.VisaData
import tw.com.valrovio.api.response.mp.VisaType
import tw.com.valrovio.databinding.CustomViewMpBookingStepTwoPassengerBinding
import tw.com.valrovio.databinding.ItemMpBookingStepTwoPassengerBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.DateInputField
import tw.com.valrovio.util.TransInFormationToUpperCase

class MpBookingStepTwoPassengerCustomView : LinearLayout {

    private val viewBinding: CustomViewMpBookingStepTwoPassengerBinding
    /**
     * Kept from the last setPassengerData call; entry i describes row child i, and
     * getPassengerList and setCommonPaxSelectData both index it by row position.
     */
    private var paxList = listOf<MpBookingPax>()
    /**
     * Type options for the country most recently picked in any row's country spinner;
     * showLicenseType builds the type spinner from it, and an empty list leaves only the hint
     * item.
     */
    internal var visaTypeList: List<VisaType>? = null
    private var visaCountryList: List<VisaCountry>? = null
    private var foreignerCountryList: List<VisaCountry>? = null
    /**
     * Assigned only when setPassengerData receives a non-null VisaData; every method that reads
     * it, including getPassengerList, fails if it was never assigned.
     */
    private lateinit var visaData: VisaData
    /**
     * Last text written by the birthday watcher; comparing it with the new text detects that the
     * user deleted a character rather than typed one.
     */
    private var birthdayTemp = String()
    /**
     * Lateinit, so setListener must run before the tip layout or a common passenger button is
     * tapped, or the click throws.
     */
    private lateinit var listener: MpBookingStepTwoPassengerCustomViewListener
    private val dateInputField = DateInputField()
    /**
     * Row whose common passenger button was tapped last; setCommonPaxSelectData fills this row,
     * and it stays 0 until a tap happens.
     */
    private var nowSelectCommonPaxIndex = 0
    /**
     * Same role as birthdayTemp, but for the document date watcher added in showLicenseDate.
     */
    private var licenseDateTemp = String()

    /**
     * Only the XML constructor exists. Inflating with this as the root attaches the layout to this
     * LinearLayout, and bind wraps the returned view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewBinding = CustomViewMpBookingStepTwoPassengerBinding
            .bind(inflate(context, R.layout.custom_view_mp_booking_step_two_passenger, this))
        viewBinding.inputTipLayout.setOnClickListener { listener.onInputTipClick() }
    }

    fun setListener(listener: MpBookingStepTwoPassengerCustomViewListener) {
        this.listener = listener
    }

    /**
     * Reads back every row, in row order, as the value the host submits. Row i is paired with
     * paxList[i], so it relies on setPassengerData having added rows in paxList order. No
     * validation happens here: unfilled fields come back as empty strings.
     */
    fun getPassengerList(): List<MpBookingStepTwoPassenger> {
        val list = mutableListOf<MpBookingStepTwoPassenger>()
        for (index in 0 until viewBinding.passengerLinear.childCount) {
            val passenger =
                ItemMpBookingStepTwoPassengerBinding.bind(viewBinding.passengerLinear.getChildAt(index))
            val type = paxList[index].value
            var title = String()
            var titleString = String()
            // Title is read only for passengers that offer title choices; otherwise title and
            // titleString stay empty.
            if (paxList[index].titleList.isNotEmpty()) {
                // The checked button's position in the group selects titleList[0] or titleList[1].
                // If no button is checked, neither branch matches and both strings stay empty.
                val radioButtonId = passenger.radioGroup.checkedRadioButtonId
                val radioButton = passenger.radioGroup.children
                    .filterIsInstance<RadioButton>()
                    .find { radioButton -> radioButton.id == radioButtonId }
                when (passenger.radioGroup.indexOfChild(radioButton)) {
                    0 -> {
                        title = paxList[index].titleList[0].value
                        // Two fixed option texts are swapped for string resources for display; any
                        // other text is passed through unchanged. title itself always keeps the
                        // raw value.
                        titleString = when (paxList[index].titleList[0].text) {
                            "男性" -> context.getString(R.string.gentlemen)
                            "女性" -> context.getString(R.string.miss)
                            else -> paxList[index].titleList[0].text
                        }
                    }

                    1 -> {
                        title = paxList[index].titleList[1].value
                        titleString = when (paxList[index].titleList[1].text) {
                            "男性" -> context.getString(R.string.gentlemen)
                            "女性" -> context.getString(R.string.miss)
                            else -> paxList[index].titleList[1].text
                        }
                    }
                }
            }
            var id = String()
            var licenseCountry = String()
            var licenseType = String()
            var licenseNo = String()
            var licenseDate = String()
            // The same condition updatePaxField uses to choose which fields are visible: a Taiwan
            // visa with the checkbox unchecked yields only the ID, and every other case yields
            // only document fields.
            if (visaData.isTaiwan == true && !passenger.foreignerCheckBox.isChecked) {
                id = passenger.idEditText.text.toString()
            } else {
                if (passenger.foreignerCheckBox.isChecked) {
                    // Spinner items are plain texts, so the selected text is matched back to its
                    // VisaCountry to get the code. The hint at position 0 matches no country,
                    // which leaves licenseCountry empty.
                    val visaCountry = foreignerCountryList
                        ?.find { visaCountry ->
                            visaCountry.text == passenger.licenseCountrySpinner.selectedItem?.toString()
                        }
                    licenseCountry = visaCountry?.value ?: ""
                    // The type is found inside the typeList of the same matched country. For
                    // example, with country text A selected and type text B selected, licenseType
                    // is A's type whose text is B, or "" if either lookup fails.
                    val visaType = foreignerCountryList
                        ?.find { visaCountry ->
                            visaCountry.text == passenger.licenseCountrySpinner.selectedItem?.toString()
                        }?.typeList
                        ?.find { visaType ->
                            visaType.text == passenger.licenseTypeSpinner.selectedItem?.toString()
                        }
                    licenseType = visaType?.value ?: ""
                } else {
                    // Same lookup as the foreigner branch, but against the non-foreigner country
                    // list that showLicenseField and updateCountryField load when the checkbox is
                    // off.
                    val visaCountry = visaCountryList
                        ?.find { visaCountry ->
                            visaCountry.text == passenger.licenseCountrySpinner.selectedItem?.toString()
                        }
                    licenseCountry = visaCountry?.value ?: ""
                    val visaType = visaCountryList
                        ?.find { visaCountry ->
                            visaCountry.text == passenger.licenseCountrySpinner.selectedItem?.toString()
                        }?.typeList
                        ?.find { visaType ->
                            visaType.text == passenger.licenseTypeSpinner.selectedItem?.toString()
                        }
                    licenseType = visaType?.value ?: ""
                }
                // Number and date are collected only when VisaData asks for them, matching the
                // condition that made those fields visible in showLicenseField.
                if (visaData.isNeedToShowLicenseNo == true) {
                    licenseNo = passenger.licenseNoEditText.text.toString()
                }
                if (visaData.isNeedToShowLicenseDate == true) {
                    licenseDate = passenger.licenseDateEditText.text.toString()
                }
            }
            val common = MpBookingCommonPax(
                type = passenger.type.text.toString(),
                value = type,
                title = title,
                chineseName = passenger.chineseNameEditText.text.toString(),
                englishSurName = passenger.surNameEditText.text
                    .toString()
                    .uppercase(),
                englishGivenName = passenger.givenNameEditText.text
                    .toString()
                    .uppercase(),
                id = id,
                birthday = passenger.birthdayEditText.text.toString()
            )
            val pax = MpBookingStepTwoPassenger(
                pax = common,
                paxTitleText = titleString,
                licenseCountry = licenseCountry,
                licenseType = licenseType,
                licenseNo = licenseNo,
                licenseDate = licenseDate,
                isForeigner = passenger.foreignerCheckBox.isChecked
            )
            list.add(pax)
        }
        return list
    }

    /**
     * Returns row view number index; this is the same numbering as the index returned by
     * showAndGetErrorStatus.
     */
    fun getPassengerIndex(index: Int): View {
        return viewBinding.passengerLinear.getChildAt(index)
    }

    /**
     * Rebuilds all rows from scratch. Any existing rows are removed, so earlier input is lost, and
     * nowSelectCommonPaxIndex refers to the new rows from then on. Must run before
     * getPassengerList, showAndGetErrorStatus or setCommonPaxSelectData.
     */
    fun setPassengerData(
        paxList: List<MpBookingPax>,
        visaData: VisaData?,
        paxNote: String,
        foreignNote: String,
        hasCommonPax: Boolean
    ) {
        this.paxList = paxList
        viewBinding.paxNoteTextView.setHtml(paxNote)
        viewBinding.bookingNoteTextView.setHtml(foreignNote)
        this.visaCountryList = visaData?.countryList
        this.foreignerCountryList = visaData?.foreignerCountryList
        viewBinding.passengerLinear.removeAllViews()
        paxList.forEachIndexed { index, it ->
            val paxFieldView =
                ItemMpBookingStepTwoPassengerBinding.bind(inflate(context, R.layout.item_mp_booking_step_two_passenger, null))
            // With zero titles the title block is hidden; with one, only the left button is shown;
            // with two or more, only the first two titles get buttons.
            when (it.titleList.size) {
                0 -> paxFieldView.titleLayout.gone()
                1 -> {
                    paxFieldView.leftTitle.text = it.titleList[0].text
                    paxFieldView.leftTitle.show()
                }
                else -> {
                    paxFieldView.leftTitle.text = it.titleList[0].text
                    paxFieldView.leftTitle.show()
                    paxFieldView.rightTitle.text = it.titleList[1].text
                    paxFieldView.rightTitle.show()
                }
            }
            paxFieldView.type.text = it.type
            paxFieldView.visaNote.text = visaData?.visaNote
            // Each text field clears its own TextInputLayout error on the next edit, through the
            // private extension at the bottom of this class.
            paxFieldView.chineseNameEditText
                .addTextChangedListener(paxFieldView.chineseNameTextInput)
            paxFieldView.surNameEditText
                .addTextChangedListener(paxFieldView.surnameTextInput)
            paxFieldView.givenNameEditText
                .addTextChangedListener(paxFieldView.givenNameTextInput)
            paxFieldView.idEditText
                .addTextChangedListener(paxFieldView.idTextInput)
            paxFieldView.licenseNoEditText
                .addTextChangedListener(paxFieldView.licenseNoTextInput)
            paxFieldView.surNameEditText
                .transformationMethod = TransInFormationToUpperCase()
            paxFieldView.givenNameEditText
                .transformationMethod = TransInFormationToUpperCase()
            // Reformats the date while typing; deleting a '/' also removes the digit before it
            paxFieldView.birthdayEditText
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        var value = s.toString()
                        // Example: if the previous text was "1990/" and the user deletes the
                        // slash, the new text "1990" is shorter and the old text ended in '/', so
                        // it becomes "199" before being reformatted.
                        if (birthdayTemp.length > value.length && birthdayTemp.last() == '/') {
                            value = deleteLastChar(value)
                        }
                        value = value.replace("/", "")
                        value = dateInputField.format(value)
                        // The watcher is removed while setText runs, because setText would
                        // otherwise call afterTextChanged again and loop. The cursor is then moved
                        // to the end of the reformatted text.
                        paxFieldView.birthdayEditText.removeTextChangedListener(this)
                        paxFieldView.birthdayEditText.setText(value)
                        birthdayTemp = value
                        paxFieldView.birthdayEditText
                            .setSelection(paxFieldView.birthdayEditText.length())
                        paxFieldView.birthdayEditText.addTextChangedListener(this)
                        paxFieldView.birthdayTextInput.error = null
                    }
                })
            // Format checking waits until focus leaves, so half-typed dates are not flagged. An
            // empty birthday is skipped.
            paxFieldView.birthdayEditText
                .setOnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        val date = paxFieldView.birthdayEditText.text.toString()
                        if (date.isNotEmpty() && dateInputField.isDateFormatError(date)) {
                            paxFieldView.birthdayTextInput.error =
                                context.getString(R.string.date_format_error)
                        }
                    }
                }
            // Without VisaData the document and ID fields keep their layout defaults, and the
            // foreigner checkbox gets no listener.
            if (visaData != null) {
                this.visaData = visaData
                updatePaxField(
                    isForeigner = paxFieldView.foreignerCheckBox.isChecked,
                    paxFieldView = paxFieldView
                )
                // Toggling the checkbox reloads the country spinner from the foreigner list or
                // from the normal list, and empties the type spinner until a country is picked
                // again.
                paxFieldView.foreignerCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    updateCountryField(paxFieldView, isChecked)
                }
            }
            if (hasCommonPax) {
                // Records the row before calling back, so the host's later setCommonPaxSelectData
                // call fills this row. The pax's type and value are passed as the callback's two
                // arguments.
                paxFieldView.commonPaxList.setOnClickListener { _ ->
                    nowSelectCommonPaxIndex = index
                    listener.onCommonPaxListClick(it.type, it.value)
                }
            } else {
                paxFieldView.commonPaxList.gone()
            }

            // Picking any title hides the title error shown by showAndGetErrorStatus.
            paxFieldView.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                paxFieldView.titleError.gone()
            }
            viewBinding.passengerLinear.addView(paxFieldView.root)
        }
    }

    @Suppress("DEPRECATION")
    private fun updatePaxField(
        isForeigner: Boolean,
        paxFieldView: ItemMpBookingStepTwoPassengerBinding
    ) {
        // A Taiwan visa with the checkbox unchecked needs only the ID field. Otherwise the
        // document fields are shown and the ID field is hidden.
        if (visaData.isTaiwan == true && !isForeigner) {
            hideLicenseField(paxFieldView)
            paxFieldView.idTextInput.show()
        } else {
            showLicenseField(paxFieldView)
            paxFieldView.idTextInput.gone()
        }
    }

    @Suppress("DEPRECATION")
    private fun updateCountryField(
        paxFieldView: ItemMpBookingStepTwoPassengerBinding,
        isForeignerChecked: Boolean
    ) {
        // Either branch first empties visaTypeList so the type spinner shows only its hint, then
        // fills the country spinner. If the chosen list is null or empty, both spinners are left
        // as they were.
        if (isForeignerChecked) {
            if (visaData.foreignerCountryList.isNotNullAndNotEmpty()) {
                visaTypeList = listOf()
                showLicenseType(paxFieldView)
                showLicenseCountry(visaData.foreignerCountryList, paxFieldView)
            }
        } else {
            if (visaData.countryList.isNotNullAndNotEmpty()) {
                visaTypeList = listOf()
                showLicenseType(paxFieldView)
                showLicenseCountry(visaData.countryList, paxFieldView)
            }
        }
    }

    /**
     * Each part is shown only as VisaData requires it. The country and type spinners appear only
     * when countryList has entries, and the type spinner starts empty because visaTypeList is
     * reset first.
     */
    private fun showLicenseField(paxFieldView: ItemMpBookingStepTwoPassengerBinding) {
        if (visaData.isNeedToShowLicenseNo == true) {
            showLicenseNo(paxFieldView)
        }
        if (visaData.countryList.isNotNullAndNotEmpty()) {
            visaTypeList = listOf()
            showLicenseType(paxFieldView)
            showLicenseCountry(visaData.countryList, paxFieldView)
        }
        if (visaData.isNeedToShowLicenseDate == true) {
            showLicenseDate(paxFieldView)
        }
    }

    /**
     * Hides the document inputs together with their error views, so a stale error cannot stay
     * visible once the ID path is chosen.
     */
    private fun hideLicenseField(paxFieldView: ItemMpBookingStepTwoPassengerBinding) {
        paxFieldView.licenseCountryLayout.gone()
        paxFieldView.licenseCountryError.gone()
        paxFieldView.licenseTypeLayout.gone()
        paxFieldView.licenseTypeError.gone()
        paxFieldView.licenseNoTextInput.gone()
        paxFieldView.licenseDateTextInput.gone()
    }

    /**
     * Wires the document date field the same way as the birthday field, with licenseDateTemp as
     * its last-text store, and then makes the field visible.
     */
    private fun showLicenseDate(paxFieldView: ItemMpBookingStepTwoPassengerBinding) {
        paxFieldView.licenseDateEditText
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    var newText = s.toString()
                    if (licenseDateTemp.length > newText.length && licenseDateTemp.last() == '/') {
                        newText = deleteLastChar(newText)
                    }
                    newText = newText.replace("/", "")
                    newText = dateInputField.format(newText)
                    paxFieldView.licenseDateEditText.removeTextChangedListener(this)
                    paxFieldView.licenseDateEditText.setText(newText)
                    licenseDateTemp = newText
                    paxFieldView.licenseDateEditText
                        .setSelection(paxFieldView.licenseDateEditText.length())
                    paxFieldView.licenseDateEditText.addTextChangedListener(this)
                    paxFieldView.licenseDateTextInput.error = null
                }
            })
        paxFieldView.licenseDateEditText
            .setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val date = paxFieldView.licenseDateEditText.text.toString()
                    // Unlike the birthday check, an empty value is also passed to
                    // isDateFormatError when focus leaves.
                    if (dateInputField.isDateFormatError(date)) {
                        paxFieldView.licenseDateTextInput.error = context.getString(R.string.date_format_error)
                    }
                }
            }
        paxFieldView.licenseDateTextInput.show()
    }

    private fun showLicenseNo(paxFieldView: ItemMpBookingStepTwoPassengerBinding) {
        paxFieldView.licenseNoTextInput.show()
    }

    /**
     * Fills row nowSelectCommonPaxIndex from a saved passenger. setText runs the fields' watchers,
     * so the birthday is reformatted and the field errors are cleared.
     */
    fun setCommonPaxSelectData(commonPax: MpBookingCommonPax) {
        val paxFieldView =
            ItemMpBookingStepTwoPassengerBinding.bind(viewBinding.passengerLinear.getChildAt(nowSelectCommonPaxIndex))
        val pax = paxList[nowSelectCommonPaxIndex]
        // When titleList has fewer entries than needed, the index error is swallowed and the title
        // is left unchanged; the name, birthday and ID fields are still filled.
        try {
            if (pax.titleList[0].value == commonPax.title) {
                paxFieldView.leftTitle.isChecked = true
            } else if (pax.titleList[1].value == commonPax.title) {
                paxFieldView.rightTitle.isChecked = true
            }
        } catch (_: Exception) {
        }
        paxFieldView.chineseNameEditText.setText(commonPax.chineseName)
        paxFieldView.surNameEditText.setText(commonPax.englishSurName)
        paxFieldView.givenNameEditText.setText(commonPax.englishGivenName)
        paxFieldView.birthdayEditText.setText(commonPax.birthday)
        paxFieldView.idEditText.setText(commonPax.id)
    }

    /**
     * Rebuilds the type spinner from the current visaTypeList, so the caller must set visaTypeList
     * first. Internal rather than private.
     */
    internal fun showLicenseType(paxFieldView: ItemMpBookingStepTwoPassengerBinding) {
        createLicenseTypeAdapterItem(visaTypeList.orEmpty(), paxFieldView)
        paxFieldView.licenseTypeLayout.show()
    }

    private fun showLicenseCountry(
        country: List<VisaCountry>,
        paxFieldView: ItemMpBookingStepTwoPassengerBinding
    ) {
        createLicenseCountryAdapterItem(country, paxFieldView)
        paxFieldView.licenseCountryLayout.show()
    }

    /**
     * Prepends a hint item, so spinner position p maps to countryList[p - 1]. A new adapter and
     * listener replace the old ones on each call.
     */
    private fun createLicenseCountryAdapterItem(
        countryList: List<VisaCountry>,
        paxFieldView: ItemMpBookingStepTwoPassengerBinding
    ) {
        val list = countryList.map { visaCountry -> visaCountry.text }.toMutableList()
        list.add(0, context.getString(R.string.country_of_citizenship))
        val adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, list)
        paxFieldView.licenseCountrySpinner.adapter = adapter
        paxFieldView.licenseCountrySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is the hint item, so the country list is offset by one
                    visaTypeList = if (position > 0) countryList[position - 1].typeList else listOf()
                    showLicenseType(paxFieldView)
                    // The country error is hidden only for a real country; choosing the hint
                    // leaves it visible.
                    if (position > 0) {
                        paxFieldView.licenseCountryError.gone()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Same hint-first layout as the country spinner. Here selection only hides the type error,
     * because getPassengerList reads the chosen type directly from the spinner text.
     */
    private fun createLicenseTypeAdapterItem(
        typeList: List<VisaType>,
        paxFieldView: ItemMpBookingStepTwoPassengerBinding
    ) {
        val list = typeList.map { visaCountry -> visaCountry.text }.toMutableList()
        list.add(0, context.getString(R.string.license_type))
        val adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, list)
        paxFieldView.licenseTypeSpinner.adapter = adapter
        paxFieldView.licenseTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position > 0) {
                        paxFieldView.licenseTypeError.gone()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Drops one character, for example "1990" becomes "199". An empty string is returned unchanged
     * so substring is never called with a negative end.
     */
    private fun deleteLastChar(text: String): String {
        if (text.isEmpty()) {
            return text
        }
        return text.substring(0, text.lastIndex)
    }

    // Clears the field's error as soon as the user edits it
    private fun EditText.addTextChangedListener(textInput: TextInputLayout) {
        // Overload resolution picks this extension only when a TextInputLayout is passed. The
        // error clears on every text change, including programmatic setText.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                textInput.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Shows per-field error messages returned by the server and returns the row index of the first
     * error, or null if there are none. pax.paxNo is used directly as the row child index.
     */
    fun showAndGetErrorStatus(paxErrorList: List<Pax?>?): Int? {
        var firstErrorIndex: Int? = null
        // The index returned is from the first Pax in list order that has any error, not the
        // smallest row index. For example, errors listed for paxNo 2 and then paxNo 0 return 2.
        // Null entries are skipped.
        if (!paxErrorList.isNullOrEmpty()) {
            paxErrorList.forEach {
                it?.let { pax ->
                    val index = pax.paxNo
                    val view =
                        ItemMpBookingStepTwoPassengerBinding.bind(viewBinding
                            .passengerLinear
                            .getChildAt(index))
                    if (!pax.paxTitle.isNullOrEmpty()) {
                        view.titleError.text = pax.paxTitle
                        view.titleError.show()
                        if (firstErrorIndex == null) {
                            firstErrorIndex = index
                        }
                    }
                    if (!pax.chineseName.isNullOrEmpty()) {
                        view.chineseNameTextInput.error = pax.chineseName
                        if (firstErrorIndex == null) {
                            firstErrorIndex = index
                        }
                    }
                    if (!pax.surName.isNullOrEmpty()) {
                        view.surnameTextInput.error = pax.surName
                        if (firstErrorIndex == null) {
                            firstErrorIndex = index
                        }
                    }
                    if (!pax.givenName.isNullOrEmpty()) {
                        view.givenNameTextInput.error = pax.givenName
                        if (firstErrorIndex == null) {
                            firstErrorIndex = index
                        }
                    }
                    if (!pax.birthDay.isNullOrEmpty()) {
                        view.birthdayTextInput.error = pax.birthDay
                        if (firstErrorIndex == null) {
                            firstErrorIndex = index
                        }
                    }
                    if (!pax.paxId.isNullOrEmpty()) {
                        view.idTextInput.error = pax.paxId
                        if (firstErrorIndex == null) {
                            firstErrorIndex = index
                        }
                    }
                    if (!pax.visaNo.isNullOrEmpty()) {
                        view.licenseNoTextInput.error = pax.visaNo
                        if (firstErrorIndex == null) {
                            firstErrorIndex = index
                        }
                    }
                    if (!pax.visaExpireDate.isNullOrEmpty()) {
                        view.licenseDateTextInput.error = pax.visaExpireDate
                        if (firstErrorIndex == null) {
                            firstErrorIndex = index
                        }
                    }
                    // For country and type, the message text is not shown; the row's preset error
                    // view is made visible instead. It is hidden again once a real choice is made
                    // in that spinner.
                    if (!pax.visaCountry.isNullOrEmpty()) {
                        view.licenseCountryError.show()
                        if (firstErrorIndex == null) {
                            firstErrorIndex = index
                        }
                    }
                    if (!pax.visaType.isNullOrEmpty()) {
                        view.licenseTypeError.show()
                        if (firstErrorIndex == null) {
                            firstErrorIndex = index
                        }
                    }
                }
            }
        }
        // Errors are never cleared here; each one is cleared by its own field's edit, radio or
        // spinner listener.
        return firstErrorIndex
    }

    /**
     * Implemented by the host: onCommonPaxListClick must eventually lead to setCommonPaxSelectData
     * for the recorded row, and onInputTipClick fires from the tip layout.
     */
    interface MpBookingStepTwoPassengerCustomViewListener {
        fun onCommonPaxListClick(title: String?, value: String?)
        fun onInputTipClick()
    }

}
