/*
 * Binds one schedule entry to a timeline row. The caller passes flags for first row, focus,
 * previous focus and coming soon, and setData uses them to choose line colors, the point icon and
 * which sections show. Taps on the card, the route button and the time-edit button go to the
 * listener interface. setData sets only the bottom line's color, so the adapter can call
 * hideBottomLine or showBottomLine before or after it.
 */
package tw.com.valrovio.ui.schedule

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Schedule
import tw.com.valrovio.databinding.ItemScheduleCustomBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show

class CustomHolder(private val listener: ScheduleAdapterListener, private val binding: ItemScheduleCustomBinding) : RecyclerView.ViewHolder(binding.root) {

    interface ScheduleAdapterListener {
        fun timeModify(fullTime: String, no: String)
        fun getRoute(schedule: Schedule)
        fun itemClick(schedule: Schedule)
    }

    /**
     * Each check sets visibility on both of its branches, because a recycled holder still carries
     * the previous row's state.
     */
    fun setData(schedule: Schedule, isFirst: Boolean, isNeedShowComingSoon: Boolean, isFocusPoint: Boolean, isPreviousScheduleFocused: Boolean) {
        // 時間軸上方線段樣式設定
        if (isFirst) {
            binding.topLine.invisible()
            binding.comingLine.invisible()
        } else {
            binding.topLine.show()
            binding.comingLine.show()

            // The upper lines take the focus color when the row above was focused, so the
            // highlighted segment runs on into this row.
            if (isPreviousScheduleFocused) {
                binding.topLine.setBackgroundColor(Color.parseColor("#84329b"))
                binding.comingLine.setBackgroundColor(Color.parseColor("#84329b"))
            } else {
                binding.topLine.setBackgroundColor(Color.parseColor("#e7e7e7"))
                binding.comingLine.setBackgroundColor(Color.parseColor("#e7e7e7"))
            }
        }

        // 判斷當前時間軸是否為焦點
        if (isFocusPoint) {
            binding.timeLineFocusPoint.setImageResource(R.mipmap.schedule_timeline_focus_accent)
            binding.timeLine.setBackgroundColor(Color.parseColor("#84329b"))
            binding.timeBottomLine.setBackgroundColor(Color.parseColor("#84329b"))
            binding.comingSoonLayout.gone()
        } else {
            // Focus takes priority over coming soon: a row flagged as both gets only the focus
            // styling and hides the coming-soon layout.
            if (isNeedShowComingSoon) {
                binding.timeLineFocusPoint.setImageResource(R.mipmap.schedule_timeline_upcoming)
                binding.timeLine.setBackgroundColor(Color.parseColor("#e7e7e7"))
                binding.timeBottomLine.setBackgroundColor(Color.parseColor("#e7e7e7"))
                binding.comingSoonLayout.show()
            } else {
                if (schedule.date.isEmpty()) {
                    binding.timeLineFocusPoint.setImageResource(R.mipmap.schedule_timeline_edit)
                } else {
                    binding.timeLineFocusPoint.setImageResource(R.mipmap.schedule_timeline_default)
                }
                binding.timeLine.setBackgroundColor(Color.parseColor("#e7e7e7"))
                binding.timeBottomLine.setBackgroundColor(Color.parseColor("#e7e7e7"))
                binding.comingSoonLayout.gone()
            }
        }

        binding.title.text = schedule.title

        // Time info is hidden only when both parts are empty. If only one part is set, the
        // separating space is kept, so date "" and time "10:00" show as " 10:00".
        if (schedule.date.isEmpty() && schedule.time.isEmpty()) {
            binding.timeInfo.gone()
        } else {
            binding.timeInfo.show()
            binding.timeInfo.text = schedule.date + " " + schedule.time
        }


        // 調整時間按鈕是否顯示
        if (schedule.isCanEditTime && timeFormat(schedule.fullTime) == "1900/01/01") {
            binding.editTimeLayout.show()

            binding.editTimeLayout.setOnClickListener {
                listener.timeModify(schedule.fullTime, schedule.no)
            }
        } else {
            binding.editTimeLayout.gone()
        }



        binding.contentTitleCustom.text = schedule.scheduleDetail.title

        if (schedule.scheduleDetail.value1.isNullOrEmpty()) {
            binding.contentNote.gone()
        } else {
            binding.contentNote.show()
            binding.contentNote.text = schedule.scheduleDetail.value1
        }

        // 如果經緯度是0就隱藏路線按鈕
        if (schedule.latitude == 0.0 && schedule.longitude == 0.0) {
            binding.navigation.gone()
        } else {
            binding.navigation.show()

            binding.navigation.setOnClickListener {
                listener.getRoute(schedule)
            }
        }

        binding.itemScheduleCustomCard.setOnClickListener {
            listener.itemClick(schedule)
        }
    }

    fun hideBottomLine() {
        binding.timeBottomLine.invisible()
    }

    fun showBottomLine() {
        binding.timeBottomLine.show()
    }

    /**
     * Cuts the timestamp down to its date part for the comparison in setData.
     */
    private fun timeFormat(time: String): String {
        return SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN).parse(time)
        )
    }
}
