/*
 * Renders the extra-requirement section of a hotel order: a free-text note field and one checkbox
 * row for each option in an OtherRequirement. setOtherRequirementInfo builds the rows and keeps
 * keyList in step with the checkboxes, and getEditText reads the typed note. An option with value
 * "RequireDelay" reveals the arrival-delay inputs, which callers read through arriveHourSpinner,
 * arriveMinuteSpinner, airlineNo and isArriveDelay.
 */
package tw.com.valrovio.ui.hotel.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.OtherRequirement
import tw.com.valrovio.databinding.CustomViewHotelOrderOtherRequirementBinding
import tw.com.valrovio.databinding.ItemHotelOrderOtherRequirementBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class HotelOrderOtherRequirementCustomView : LinearLayout {
    private lateinit var v: CustomViewHotelOrderOtherRequirementBinding
    /**
     * These three fields are assigned only when setOtherRequirementInfo meets a "RequireDelay"
     * option; reading them before that throws UninitializedPropertyAccessException.
     */
    lateinit var arriveHourSpinner: Spinner
    lateinit var arriveMinuteSpinner: Spinner
    lateinit var airlineNo: EditText

    var isArriveDelay = false
    /**
     * Holds the values of the currently checked options, updated by each checkbox listener; for
     * example, checking A then B gives [A, B], and then unchecking A leaves [B].
     */
    val keyList = mutableListOf<String>()

    constructor(context: Context) : super(context) { init(context, null) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { init(context, attrs) }

    private fun init(context: Context, attrs: AttributeSet?) {
        v = CustomViewHotelOrderOtherRequirementBinding.bind(
            View.inflate(context, R.layout.custom_view_hotel_order_other_requirement, this)
        )

        // A tap anywhere on the wrapper layout opens the soft keyboard for the note field.
        v.otherRequestEditLayout.setOnClickListener {
            v.otherRequestEditLayout.requestFocus()
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(v.otherRequestEditText, 0)
        }
    }

    fun isEditText(view: View): Boolean = view == v.otherRequestEditText

    fun getEditText(): String = v.otherRequestEditText.text.toString()

    fun setOtherRequirementInfo(otherRequirement: OtherRequirement) {
        if (otherRequirement.requestMark) {
            if (otherRequirement.requestNote.isNullOrEmpty()) {
                v.requirementNote.gone()
            } else {
                v.requirementNote.text = otherRequirement.requestNote
            }

            if (!otherRequirement.requireOptionList.isNullOrEmpty()) {
                var isArriveDelayBind = false  // 抵達航班延誤

                // Clearing both the rows and the keys first keeps repeated calls from stacking
                // duplicate rows or stale values.
                v.otherRequirementLayout.removeAllViews()
                keyList.clear()
                otherRequirement.requireOptionList?.forEach { requireOption ->
                    ItemHotelOrderOtherRequirementBinding.bind(inflate(context, R.layout.item_hotel_order_other_requirement, null)).run {
                        val currentCheckbox = checkBox
                        val arriveDelayLayout = arriveDelayLayout


                        // 預設選項是否打勾
                        if (currentCheckbox.isChecked) keyList.add(requireOption.value)

                        currentCheckbox.text = requireOption.text
                        currentCheckbox.setOnCheckedChangeListener { _ , isChecked ->

                            if (requireOption.value == "RequireDelay")
                                isArriveDelay = isChecked

                            // Membership is toggled rather than set from isChecked, so the list
                            // mirrors the box only as long as it started in step with it.
                            if (keyList.contains(requireOption.value))
                                keyList.remove(requireOption.value)
                            else
                                keyList.add(requireOption.value)
                        }

                        // The flag wires only the first "RequireDelay" row into the public fields,
                        // so a later duplicate row shows no delay inputs.
                        if (requireOption.value == "RequireDelay" && !isArriveDelayBind) {
                            arriveDelayLayout.show()
                            arriveHourSpinner = arriveHour
                            arriveMinuteSpinner = arriveMinute
                            // The qualified this picks the view's own field, because inside run
                            // the bare name refers to the row binding's EditText.
                            this@HotelOrderOtherRequirementCustomView.airlineNo = this.airlineNo
                            isArriveDelayBind = true
                        }


                        v.otherRequirementLayout.addView(root)
                    }
                }
            }
        } else {
            // Without requestMark, the whole requirement section is hidden and no rows are built.
            v.otherRequestLayout.gone()
        }
    }
}
