/*
 * Binds one schedule entry of the share list into a row that shows its transport details and a
 * selection checkbox. Callers must pass a context and a listener through setResource before any
 * click, because both are lateinit. setData then fills the views and takes the checked state from
 * the caller's selection list. Taps are reported back through the listener, which holds the real
 * selection list.
 */
package tw.com.valrovio.ui.schedule.share

import android.content.Context
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Schedule
import tw.com.valrovio.databinding.ItemScheduleShareTrafficBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.schedule.ShareData

class ShareTrafficHolder(private val v: ItemScheduleShareTrafficBinding) : RecyclerView.ViewHolder(v.root) {
    private lateinit var context: Context
    private lateinit var listener: ScheduleShareAdapterListener
    /**
     * Exposes the checkbox of the row last bound by setData, so outside code can read or change
     * its state; reading it before the first setData throws.
     */
    lateinit var checkBox: CheckBox
        private set

    interface ScheduleShareAdapterListener {
        fun itemClick(shareData: ShareData)
    }

    fun setResource(context: Context, listener: ScheduleShareAdapterListener): ShareTrafficHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setData(schedule: Schedule, selectItemList: List<ShareData>) {

        // Deferred until the row is laid out: measure(0, 0) asks for the checkbox's unconstrained
        // size, and the top view is indented by that width plus getDp(10), with getDp(25) on top,
        // so its content clears the checkbox.
        v.root.post {
            v.shareItemCheckBox.measure(0, 0)
            v.topView.setPadding(v.shareItemCheckBox.measuredWidth + getDp(10), getDp(25), 0, 0)
        }

        // A row is checked when the selection list contains a ShareData with this schedule's no
        // and orderNo, so the match depends on ShareData equality.
        v.shareItemCheckBox.isChecked = selectItemList.contains(ShareData(schedule.no, schedule.orderNo))
        v.title.text = schedule.title

        if (schedule.date.isEmpty()) {
            v.timeInfo.gone()
        } else {
            v.timeInfo.show()
            v.timeInfo.text = schedule.date
        }

        if (schedule.airPlaneInfoList != null) {
            when (schedule.airPlaneInfoList?.trafficType) {
                "飛機" -> {
                    v.trafficIcon.show()
                    v.trafficIcon.setImageResource(R.mipmap.schedule_transfer_flight)
                }
                "火車" -> {
                    v.trafficIcon.show()
                    v.trafficIcon.setImageResource(R.mipmap.schedule_transfer_train)
                }
                "巴士" -> {
                    v.trafficIcon.show()
                    v.trafficIcon.setImageResource(R.mipmap.schedule_bus)
                }
                "高鐵" -> {
                    v.trafficIcon.show()
                    v.trafficIcon.setImageResource(R.mipmap.schedule_thsr)
                }
                else -> {
                    v.trafficIcon.invisible()
                }
            }

            v.totalTime.text = schedule.airPlaneInfoList?.timeSpan

            v.startPlace.text = schedule.airPlaneInfoList?.startTitle
            v.startTime.text = schedule.airPlaneInfoList?.startTime
            v.startDate.text = schedule.airPlaneInfoList?.startDate

            v.goalPlace.text = schedule.airPlaneInfoList?.endTitle
            v.arriveTime.text = schedule.airPlaneInfoList?.endTime
            v.arriveDate.text = schedule.airPlaneInfoList?.endDate
            v.trafficText.text = schedule.airPlaneInfoList?.centerTitle
        } else {
            // Holders are recycled, so every field is blanked here; otherwise a row without
            // traffic info would show the previous schedule's values.
            v.trafficIcon.invisible()
            v.totalTime.text = ""
            v.startPlace.text = ""
            v.startTime.text = ""
            v.startDate.text = ""
            v.goalPlace.text = ""
            v.arriveTime.text = ""
            v.arriveDate.text = ""
            v.trafficText.text = ""
        }

        // Toggles the box locally and reports the same no/orderNo key; the holder never edits
        // selectItemList itself.
        v.clickLayout.setOnClickListener {
            v.shareItemCheckBox.isChecked = !v.shareItemCheckBox.isChecked
            listener.itemClick(ShareData(schedule.no, schedule.orderNo))
        }

        checkBox = v.shareItemCheckBox
    }
}
