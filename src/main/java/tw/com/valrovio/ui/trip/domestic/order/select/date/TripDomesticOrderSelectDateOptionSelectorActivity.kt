/*
 * Shows a single-choice list of options passed in through an Intent and returns the chosen value
 * to the caller. getIntent packs a title, the initially selected value, a list of parcelable
 * OptionData and an optional index. onCreate reads them back, builds one radio row per option and
 * wires the top bar and confirm button. Tapping a row updates selectedValue, which confirm sends
 * back with result code 1 along with the index passed in, unchanged.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.date

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticOrderSelectDateOptionSelectorBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectDateOptionSelectorBinding
import tw.com.valrovio.extension.setIsShow

/**
 * 訂單選日頁面下拉式選單
 */
class TripDomesticOrderSelectDateOptionSelectorActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityTripDomesticOrderSelectDateOptionSelectorBinding

    private lateinit var title: String

    /**
     * Starts as the passed default, changes on each row tap and is returned on confirm; if it
     * matches no option, no row starts checked but confirm still returns it.
     */
    private lateinit var selectedValue: String

    private lateinit var optionList: List<OptionData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding =
            ActivityTripDomesticOrderSelectDateOptionSelectorBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)

        // requireNotNull throws IllegalArgumentException when an extra is absent, so this screen
        // must be started with the extras getIntent puts.
        title = requireNotNull(intent.getStringExtra(TITLE_KEY))

        selectedValue = requireNotNull(intent.getStringExtra(DEFAULT_OPTION_VALUE_KEY))

        // Read back as the ArrayList of OptionData that getIntent stores with
        // putParcelableArrayListExtra.
        optionList = requireNotNull(intent.getParcelableArrayListExtra(OPTION_LIST_KEY))

        // Runs after title, selectedValue and optionList are assigned, since the rows read
        // optionList and selectedValue.
        setOptionList()

        setTopBar()

        setConfirmButton()
    }

    private fun setTopBar() {

        with(viewBinding.topBar) {
            // The bar has setTitle but no title property (a plain title here is the activity's
            // field); the argument's qualified title is that field, the option's name.
            setTitle(resources.getString(R.string.select_something, this@TripDomesticOrderSelectDateOptionSelectorActivity.title))
            setOnNavigationClickListener {
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
                finish()
            }
        }
    }

    private fun setOptionList() {
        // Clears existing rows so a repeated call does not add duplicates.
        viewBinding.contentLayout.removeAllViews()

        optionList.forEach { data ->
            val layoutInflater = layoutInflater
            val option = viewBinding.contentLayout
            // Passing true attaches each row straight to contentLayout, whose children
            // clearRadioButtonSelection later walks by index.
            val view = ItemTripDomesticOrderSelectDateOptionSelectorBinding.inflate(
                layoutInflater,
                option,
                true
            )

            view.optionText.text = data.text

            // Only a matching value checks a row; if several options share that value, each of
            // them starts checked.
            if (data.value == selectedValue) view.radioButton.isChecked = true

            view.locationText.text = data.note

            view.locationText.setIsShow(data.note.isNotEmpty())

            // Unchecks every row, then checks the tapped one, so after any tap exactly one row is
            // checked.
            view.root.setOnClickListener {
                clearRadioButtonSelection()
                selectedValue = data.value
                view.radioButton.isChecked = true
            }
        }
    }

    private fun setConfirmButton() {
        viewBinding.confirmButton.setOnClickListener {
            val intent = Intent()
            intent.putExtra(OPTION_VALUE, selectedValue)
            intent.putExtra(OPTION_DATA_INDEX, getOptionDataIndex())
            // The code is 1, equal to RESULT_FIRST_USER rather than RESULT_OK, so callers must
            // compare it with OPTION_SELECTOR_RESULT_CODE.
            setResult(OPTION_SELECTOR_RESULT_CODE, intent)
            finish()
        }
    }

    private fun getOptionDataIndex(): Int {
        // Echoes the index the caller gave getIntent, -1 by default; it is not the position of the
        // chosen option.
        return intent.getIntExtra(OPTION_DATA_INDEX, -1)
    }

    private fun clearRadioButtonSelection() {
        val optionList = viewBinding.contentLayout

        for (i in 0 until optionList.childCount) {
            // Every child of contentLayout must be a row inflated in setOptionList for this bind
            // to work.
            val view = ItemTripDomesticOrderSelectDateOptionSelectorBinding.bind(optionList.getChildAt(i))
            view.radioButton.isChecked = false
        }
    }

    /**
     * value is what gets compared and returned, text is shown on the row, and note fills
     * locationText, which is hidden when note is empty.
     */
    data class OptionData(
        val value: String,
        val text: String,
        val note: String
    ) : Parcelable {
        /**
         * Reads the three strings in the order writeToParcel writes them; the !! throws if any
         * comes back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(value)
                writeString(text)
                writeString(note)
            }
        }

        override fun describeContents(): Int {
            // No file descriptors are carried, so no content flags are set.
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up to rebuild OptionData from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<OptionData> {
            override fun createFromParcel(parcel: Parcel): OptionData {
                return OptionData(parcel)
            }

            override fun newArray(size: Int): Array<OptionData?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val TITLE_KEY = "OptionSelectorActivity_title"

        private const val DEFAULT_OPTION_VALUE_KEY = "OptionSelectorActivity_defaultOptionValue"

        private const val OPTION_LIST_KEY = "OptionSelectorActivity_optionList"

        const val OPTION_SELECTOR_RESULT_CODE = 1

        const val OPTION_VALUE = "OptionSelectorActivity_optionValue"

        const val OPTION_DATA_INDEX = "OptionSelectorActivity_optionDataIndex"

        /**
         * optionDataIndex defaults to -1 and is handed back unchanged under OPTION_DATA_INDEX on
         * confirm.
         */
        fun getIntent(
            context: Context,
            title: String,
            selectedValue: String,
            optionList: List<OptionData>,
            optionDataIndex: Int = -1
        ): Intent {
            val intent = Intent(context, TripDomesticOrderSelectDateOptionSelectorActivity::class.java)
            intent.putExtra(TITLE_KEY, title)
            intent.putExtra(DEFAULT_OPTION_VALUE_KEY, selectedValue)
            // Copied into an ArrayList because putParcelableArrayListExtra accepts only that type.
            intent.putParcelableArrayListExtra(OPTION_LIST_KEY, ArrayList(optionList))
            intent.putExtra(OPTION_DATA_INDEX, optionDataIndex)
            return intent
        }
    }
}
