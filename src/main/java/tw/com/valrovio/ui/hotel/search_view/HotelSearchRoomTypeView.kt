/*
 * A LinearLayout that lets the user pick a room count, an adult count, a child count and one age
 * for each child, within limits set by a rule response. The constructors call init, which inflates
 * the layout and sends each NumberSelect change to a handler. A caller then calls setInitial; when
 * a rule is given, it sets the maxima, builds the age labels and applies the default values. After
 * that, a room count change swaps in the adult and child limits for that count, and a child count
 * change adds or removes spinner rows. Confirm reads the spinners back into childAgeList and then
 * calls the listener, which must be set before the user taps close or confirm.
 */
package tw.com.valrovio.ui.hotel.search_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.HotelHomeRoomTypeSpecialRule
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse
import tw.com.valrovio.databinding.CustomViewHotelSearchViewRoomTypeBinding
import tw.com.valrovio.databinding.ItemHotelRoomChildAgeBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.NumberSelect

class HotelSearchRoomTypeView : LinearLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    interface HotelRoomTypeCustomViewListener {
        fun roomTypeClose()
        fun confirmRoomSelect()
    }

    /**
     * Lateinit: tapping the navigation icon or confirm before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: HotelRoomTypeCustomViewListener
    private lateinit var binding: CustomViewHotelSearchViewRoomTypeBinding
    /**
     * Age labels for ages 1..childAgeMax, so index i holds age i + 1. Every spinner adapter is
     * built on this one list instance.
     */
    private val childAgeRangeList = mutableListOf<String>()
    /**
     * Age spinners in display order, kept in step with the rows in childLinear so that removing
     * the last row also removes the last spinner.
     */
    private val childAgeSpinnerList = mutableListOf<Spinner>()
    //預設規則
    private var roomCountMin = 1
    private var adultCountMin = 1
    /**
     * Limits from the rule's defaultSetting, used whenever no special rule matches the chosen room
     * count.
     */
    private var defaultRoomCountMax = 0
    private var defaultAdultCountMax = 0
    private var defaultChildCountMax = 0
    //設定限制
    private var childCountMin = 0
    private var childCountMax = 0
    private var adultCountMax = 0
    private var childAgeMax = 0
    //----
    private var lastChildCount = 0
    //回傳值:
    private var defaultRoomCount = 1
    private var defaultAdultCount = 1
    private var defaultChildCount = 0
    /**
     * Holds two things: the preselected ages passed to setInitial, as 1-based ages, and the ages
     * read back on confirm.
     */
    private var childAgeList: List<Int> = emptyList()
    //
    private var specialRuleList: List<HotelHomeRoomTypeSpecialRule> = emptyList()

    private fun init(
        context: Context,
        attrs: AttributeSet?
    ) {

        // Passing this as the root attaches the layout to the view and returns the view itself,
        // which the binding then binds to.
        val layoutInflater = View.inflate(
            context,
            R.layout.custom_view_hotel_search_view_room_type,
            this
        )

        binding = CustomViewHotelSearchViewRoomTypeBinding.bind(layoutInflater)

        binding.bar.setOnNavigationClickListener {
            listener.roomTypeClose()
        }

        binding.roomCountSelect.apply {
            initButtonListener()
            setListener(object : NumberSelect.NumberSelectListener {
                override fun onValueChange(value: Int) {
                    onRoomCountChange(value)
                }
            })
        }

        binding.adultCountSelect.apply {
            initButtonListener()
            setListener(object : NumberSelect.NumberSelectListener {
                override fun onValueChange(value: Int) {
                    onAdultCountChange(value)
                }
            })
        }

        binding.childCountSelect.apply {
            initButtonListener()
            setListener(object : NumberSelect.NumberSelectListener {
                override fun onValueChange(value: Int) {
                    onChildCountChange(value)
                }
            })
        }

        binding.confirm.setOnClickListener {
            confirmRoomSelect()
        }

    }

    /**
     * Only stores the values. Nothing on screen changes unless rule is non-null, because
     * setRoomRule is what applies the defaults.
     */
    fun setInitial(
        defaultRoomCount: Int,
        defaultAdultCount: Int,
        defaultChildCount: Int,
        defaultAgeList: List<Int>,
        rule: HotelSearchViewRoomTypeRuleResponse?,
    ) {
        //回傳值設定
        this.defaultRoomCount = defaultRoomCount
        this.defaultAdultCount = defaultAdultCount
        this.defaultChildCount = defaultChildCount
        this.childAgeList = defaultAgeList
        //設定規則限制
        if (rule != null) {
            setRoomRule(rule)
        }
    }

    fun getRoomTypeRoomCount() = binding.roomCountSelect.value

    fun getRoomTypeAdultCount() = binding.adultCountSelect.value

    fun getRoomTypeChildCount() = binding.childCountSelect.value

    fun getRoomTypeChildAgeList() = childAgeList


    /**
     * The order matters. childAgeMax is set before resetChildAgeList builds the labels, and the
     * old rows are cleared before new ones are built. The ranges are set before the default
     * values, and finally onChildCountChange builds the age rows.
     */
    private fun setRoomRule(response: HotelSearchViewRoomTypeRuleResponse) {
        binding.memo.text = response.memo
        defaultRoomCountMax = response.defaultSetting.roomCountMax
        defaultAdultCountMax = response.defaultSetting.adultCountMax
        defaultChildCountMax = response.defaultSetting.childCountMax
        childAgeMax = response.defaultSetting.childAgeMax
        specialRuleList = response.specialRuleList
        clearChildSelect() ///重置年紀選單
        resetChildAgeList() ///重置年紀選項，從一歲開始
        setDefaultRoomCountRange()
        //設定預設房型人數設定
        val rule = specialRuleList.find { it.roomCountNumber == defaultRoomCount }
        if (rule == null) {
            adultCountMax = defaultAdultCountMax
            childCountMax = defaultChildCountMax
        } else {
            adultCountMax = rule.adultCountMax
            childCountMax = rule.childCountMax
        }
        setAdultCountRange()
        setChildCountRange()


        //給預設值
        binding.roomCountSelect.setDefaultValue(defaultRoomCount)
        binding.adultCountSelect.setDefaultValue(defaultAdultCount)
        binding.childCountSelect.setDefaultValue(defaultChildCount)
        // clearChildSelect set lastChildCount to 0, so this call creates rows 1..defaultChildCount
        // and preselects them from childAgeList.
        onChildCountChange(defaultChildCount)
    }

    private fun resetChildAgeList() {
        this.childAgeRangeList.clear()
        // For example, childAgeMax 3 gives labels for ages 1, 2 and 3. A value of 0 leaves the
        // list empty, so the spinners have no items.
        for (i in 1..childAgeMax) {
            context.getString(R.string.age_add_years_old, i).let {
                childAgeRangeList.add(it)
            }
        }
    }

    private fun onAdultCountChange(value: Int) {
        setAdultButtonAndValueByRule(value)
    }


    private fun onChildCountChange(childCount: Int) {
        // Updates the button state first. The branches that call clearChildSelect reset
        // lastChildCount to 0 and remove all rows, so the comparison below starts from an empty
        // list.
        setChildButtonAndValueByRule(childCount)
        try {
            if (childCount > lastChildCount) {
                // For example, going from 1 to 3 children creates rows 2 and 3.
                for (i in lastChildCount + 1..childCount) { //新增小孩欄位
                    val inflater = LayoutInflater.from(context)
                    val itemBinding = ItemHotelRoomChildAgeBinding.inflate(inflater)
                    val spinner = itemBinding.spinner
                    spinner.show()
                    // The first row hides its own top separator and shows the shared age header
                    // instead.
                    if (i == 1) {
                        itemBinding.separationLine.gone()
                        binding.separationLine2.show()
                        binding.age.show()
                    }
                    itemBinding.childCount.text = context.getString(R.string.number_of_kid_reverse, i)
                    val adapter: ArrayAdapter<String> =
                        ArrayAdapter(
                            context,
                            R.layout.view_spinner_item, childAgeRangeList
                        )
                    adapter.setDropDownViewResource(R.layout.view_spinner_item) // The drop down view
                    spinner.adapter = adapter
                    // Ages are 1-based and spinner positions 0-based, so age 5 selects position 4.
                    // Ages outside 1..label count are skipped, which leaves the spinner on its
                    // first item.
                    if (childAgeList.isNotEmpty() && childAgeList.size >= i &&
                        childAgeList[i - 1] in 1..childAgeRangeList.size
                    ) {
                        spinner.setSelection(childAgeList[i - 1] - 1)
                    }
                    childAgeSpinnerList.add(spinner)
                    binding.childLinear.addView(itemBinding.root)
                }
            }

            if (childCount < lastChildCount) {
                // For example, going from 3 to 1 removes index 2 and then index 1. Removing from
                // the end keeps the lower indexes valid.
                for (i in lastChildCount - 1 downTo childCount) { //移除小孩欄位
                    if (binding.childLinear.getChildAt(i) != null) {
                        binding.childLinear.removeViewAt(i)
                        childAgeSpinnerList.remove(childAgeSpinnerList.last())
                    }
                    // Hides the header once no child rows remain.
                    if (childCount == 0) {
                        binding.separationLine2.invisible()
                        binding.age.gone()
                    }
                }
            }

            lastChildCount = childCount


        } catch (e: Exception) {
            // On any failure the header is hidden and lastChildCount is left as it was.
            binding.separationLine2.invisible()
            binding.age.gone()
        }

    }

    private fun onRoomCountChange(roomCount: Int) {
        // For example, if a rule has roomCountNumber 3, choosing three rooms uses that rule's
        // limits, and any other count falls back to the defaultSetting limits. The range setters
        // that follow re-check the current values against the new maxima.
        val rule = specialRuleList.find { it.roomCountNumber == roomCount }
        if (rule == null) {
            adultCountMax = defaultAdultCountMax
            childCountMax = defaultChildCountMax
        } else {
            adultCountMax = rule.adultCountMax
            childCountMax = rule.childCountMax
        }
        setAdultCountRange()
        setChildCountRange()
    }


    private fun setDefaultRoomCountRange() {
        setRoomCountRange(defaultRoomCountMax)
    }

    private fun clearChildAgeViewList() {
        binding.childLinear.removeAllViews()
    }

    /**
     * Resets the count to 0, all rows, the spinner list and the header. childAgeList is not
     * touched here; callers that need to clear it do so themselves.
     */
    private fun clearChildSelect() {
        binding.childCountSelect.setDefaultValue(0)
        lastChildCount = 0
        childAgeSpinnerList.clear()
        clearChildAgeViewList()
        binding.separationLine2.invisible()
        binding.age.gone()
    }


    /**
     * Reads each spinner's label, removes the years_old text and parses what remains as an
     * integer.
     */
    private fun confirmRoomSelect() {
        try {
            val selectedTextList = mutableListOf<String>()
            for (s in childAgeSpinnerList) {
                selectedTextList.add(s.selectedItem.toString())
            }
            val selectedNumberList = mutableListOf<Int>()
            for (s in selectedTextList) {
                // If the remaining text is not a plain integer, toInt throws.
                selectedNumberList.add(s.replace(context.getString(R.string.years_old), "").toInt())
            }
            childAgeList = selectedNumberList
            listener.confirmRoomSelect()
        } catch (e: Exception) {
            // On any exception, the error is logged to Crashlytics, the listener is not called and
            // childAgeList keeps its earlier value.
            FirebaseCrashlytics.getInstance().let {
                it.log("HotelSearchRoomTypeView confirmRoomSelect fail-> $e")
                it.recordException(e)
            }
        }

    }

    /**
     * The maximum is set before the minimum.
     */
    private fun setRoomCountRange(maxValue: Int) {
        binding.roomCountSelect.setMaxValue(maxValue)
        binding.roomCountSelect.setMinValue(roomCountMin)
    }

    private fun setAdultCountRange() {
        binding.adultCountSelect.setMaxValue(adultCountMax)
        binding.adultCountSelect.setMinValue(adultCountMin)
        // Reapplies the rule to the current value, so a value above a lowered maximum is brought
        // down to it.
        setAdultButtonAndValueByRule(binding.adultCountSelect.value)
    }

    /**
     * The first matching branch wins. A value above the maximum is set to the maximum. When max
     * and min are both 1, the value == adultCountMax branch runs, which enables minus and disables
     * add. A value below the minimum matches no branch.
     */
    private fun setAdultButtonAndValueByRule(value: Int) {
        when {
            value > adultCountMax -> {
                binding.adultCountSelect.setDefaultValue(adultCountMax)
            }

            value == adultCountMax -> {
                binding.adultCountSelect.minusButtonEnable = true
                binding.adultCountSelect.addButtonEnable = false
            }

            value == adultCountMin -> {
                binding.adultCountSelect.minusButtonEnable = false
                binding.adultCountSelect.addButtonEnable = true
            }

            value in (adultCountMin + 1) until adultCountMax -> {
                binding.adultCountSelect.minusButtonEnable = true
                binding.adultCountSelect.addButtonEnable = true
                //change image
                binding.adultCountSelect.minusButtonImageResource = R.mipmap.count_minor
                binding.adultCountSelect.addButtonImageResource = R.mipmap.count_plus
            }
        }
    }

    private fun setChildButtonAndValueByRule(value: Int) {
        when {

            // Checked before any value test, so a room with no children allowed always clears the
            // rows and stored ages, whatever count is selected.
            childCountMax == 0 -> { //沒小孩
                binding.childCountSelect.minusButtonEnable = false
                binding.childCountSelect.addButtonEnable = false
                binding.childCountSelect.minusButtonImageResource =
                    R.mipmap.count_minor_unavailable
                binding.childCountSelect.addButtonImageResource = R.mipmap.count_plus_unavailable
                clearChildSelect()
                childAgeList = emptyList()
            }

            value == childCountMax && value == childCountMin -> { //只有一種小孩
                binding.childCountSelect.minusButtonEnable = false
                binding.childCountSelect.addButtonEnable = false
                binding.childCountSelect.minusButtonImageResource =
                    R.mipmap.count_minor_unavailable
                binding.childCountSelect.addButtonImageResource = R.mipmap.count_plus_unavailable
            }

            value == childCountMax -> {
                binding.childCountSelect.minusButtonEnable = true
                binding.childCountSelect.addButtonEnable = false
                binding.childCountSelect.minusButtonImageResource = R.mipmap.count_minor
                binding.childCountSelect.addButtonImageResource = R.mipmap.count_plus_unavailable
            }

            value == childCountMin -> {
                binding.childCountSelect.minusButtonEnable = false
                binding.childCountSelect.addButtonEnable = true
                binding.childCountSelect.minusButtonImageResource =
                    R.mipmap.count_minor_unavailable
                binding.childCountSelect.addButtonImageResource = R.mipmap.count_plus
            }

            // The cases equal to the maximum or minimum matched earlier, so this branch only
            // handles values strictly between them.
            value in (childCountMin..childCountMax) -> {
                binding.childCountSelect.minusButtonEnable = true
                binding.childCountSelect.addButtonEnable = true
                binding.childCountSelect.minusButtonImageResource = R.mipmap.count_minor
                binding.childCountSelect.addButtonImageResource = R.mipmap.count_plus
            }

            else -> {
                // Reached when the value is outside childCountMin..childCountMax. For example, if
                // the maximum drops from 4 to 2 while 3 is selected, the count resets to 0, the
                // rows are removed and the ages are discarded.
                binding.childCountSelect.minusButtonEnable = false
                binding.childCountSelect.addButtonEnable = true
                binding.childCountSelect.minusButtonImageResource =
                    R.mipmap.count_minor_unavailable
                binding.childCountSelect.addButtonImageResource = R.mipmap.count_plus
                clearChildSelect()
                childAgeList = emptyList()
            }
        }
    }


    /**
     * Applies the current childCountMax and then re-checks the current value, which may clear the
     * child rows as described above.
     */
    private fun setChildCountRange() {
        binding.childCountSelect.setMaxValue(childCountMax)
        binding.childCountSelect.setMinValue(childCountMin)
        setChildButtonAndValueByRule(binding.childCountSelect.value)
    }
}
