/*
 * A LinearLayout that lists selectable times for one journey type. It builds a MultipleChoiceField
 * for each time and acts as the listener of every field. Checking or unchecking a field updates
 * timeList and reports the current selection upward through HsrOrderTimeListCustomViewListener,
 * together with the mark given to setData. setListener must be called before any field is toggled,
 * since listener is lateinit.
 */
package tw.com.valrovio.ui.hsr.order.step1

import android.content.Context
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hsr.HsrOrderTimeType
import tw.com.valrovio.api.response.hsr.HsrOtherTime
import tw.com.valrovio.databinding.CustomViewHsrOrderTimeListBinding

class HsrOrderTimeListCustomView(context: Context) : LinearLayout(context),
    MultipleChoiceField.MultipleChoiceFieldListener {

    private lateinit var listener: HsrOrderTimeListCustomViewListener

    interface HsrOrderTimeListCustomViewListener {
        fun onTimeCheckBoxClick(selectedAllTimeList: HsrOrderTimeType, mark: Int)
    }

    private val binding: CustomViewHsrOrderTimeListBinding = CustomViewHsrOrderTimeListBinding.bind(
        inflate(context, R.layout.custom_view_hsr_order_time_list, this)
    )
    /**
     * Shared by all fields of this view; a check adds the time and an uncheck removes it.
     */
    private val timeList: MutableList<HsrOtherTime> = mutableListOf()
    private var selectedAllTime: HsrOrderTimeType? = null

    override fun onTimeCheckBoxClick(timeType: HsrOtherTime, journeyType: String, mark: Int) {
        timeList.add(timeType)
        val type = HsrOrderTimeType(journeyType = journeyType, timeList = timeList)
        listener.onTimeCheckBoxClick(type, mark)
    }

    /**
     * When the last time is removed, the reported type has an empty journeyType and an empty list
     * instead of the caller's journeyType.
     */
    override fun onTimeCheckBoxCancel(timeType: HsrOtherTime, journeyType: String, mark: Int) {
        timeList.remove(timeType)

        if (timeList.isEmpty())
            selectedAllTime = HsrOrderTimeType(journeyType = "", timeList = listOf())
        else
            selectedAllTime = HsrOrderTimeType(journeyType = journeyType, timeList = timeList)
        listener.onTimeCheckBoxClick(selectedAllTime!!, mark)
    }

    fun setData(otherTimeData: HsrOrderTimeType, mark: Int) {
        val journeyType = otherTimeData.journeyType
        binding.title.text = journeyType
        // Old fields are cleared first, so each call shows only the given times.
        binding.listLayout.removeAllViews()
        for (timeData in otherTimeData.timeList) {
            val timeField = MultipleChoiceField(context)
            timeField.setData(timeData, journeyType, mark)
            timeField.setListener(this)
            binding.listLayout.addView(timeField)
        }
    }

    fun setListener(listener: HsrOrderTimeListCustomViewListener) {
        this.listener = listener
    }
}
