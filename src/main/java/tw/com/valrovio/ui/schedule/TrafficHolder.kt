/*
 * Binds one transport-type schedule entry into a timeline row and reports taps back through
 * ScheduleAdapterListener. setData fills every view from a Schedule plus four position flags that
 * the caller works out: first row, focus point, coming-soon marker, and whether the row above is
 * focused. Top lines, dot icon and middle line take their colors from those flags, and traffic
 * details come from airPlaneInfoList. Visibility of the bottom timeline segment is left to
 * hideBottomLine and showBottomLine, which the owner calls apart from setData.
 */
package tw.com.valrovio.ui.schedule

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Schedule
import tw.com.valrovio.databinding.ItemScheduleTrafficBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show

class TrafficHolder(private val listener: ScheduleAdapterListener, private val v: ItemScheduleTrafficBinding) : RecyclerView.ViewHolder(v.root) {
    /**
     * Colors, texts and most visibilities are set on every path because the holder is reused, so
     * any view left untouched would keep the previous item's state.
     */
    fun setData(
        schedule: Schedule,
        isFirst: Boolean,
        isNeedShowComingSoon: Boolean,
        isFocusPoint: Boolean,
        isPreviousScheduleFocused: Boolean
    ) {
        v.topLine.apply {
            // The first row has no row above it, so both connecting lines are hidden. Other rows
            // color them by the previous row's focus, matching the color a focused row gives its
            // own timeLine.
            if (isFirst) {
                this.invisible()
                v.comingLine.apply { this.invisible() }
            } else {
                this.show()
                v.comingLine.apply { this.show() }


                if (isPreviousScheduleFocused) {
                    v.topLine.setBackgroundColor(Color.parseColor("#84329b"))
                    v.comingLine.setBackgroundColor(Color.parseColor("#84329b"))
                } else {
                    v.topLine.setBackgroundColor(Color.parseColor("#e7e7e7"))
                    v.comingLine.setBackgroundColor(Color.parseColor("#e7e7e7"))
                }


            }
        }

        // The checks run in order, so isFocusPoint wins when both flags are true. The coming-soon
        // layout shows only in the middle branch.
        v.timeLineFocusPoint.apply {
            if (isFocusPoint) {
                this.setImageResource(R.mipmap.schedule_timeline_focus_accent)

                v.timeLine.setBackgroundColor(Color.parseColor("#84329b"))
                v.timeBottomLine.setBackgroundColor(Color.parseColor("#84329b"))

                v.comingSoonLayout.also {
                    it.gone()
                }
            } else if (isNeedShowComingSoon) {
                this.setImageResource(R.mipmap.schedule_timeline_upcoming)

                v.timeLine.setBackgroundColor(Color.parseColor("#e7e7e7"))
                v.timeBottomLine.setBackgroundColor(Color.parseColor("#e7e7e7"))

                v.comingSoonLayout.also {
                    it.show()
                }
            } else {
                // With neither flag set, an empty date picks the edit icon and any other date
                // picks the default one.
                if (schedule.date.isEmpty()) {
                    this.setImageResource(R.mipmap.schedule_timeline_edit)
                } else {
                    this.setImageResource(R.mipmap.schedule_timeline_default)
                }

                v.timeLine.setBackgroundColor(Color.parseColor("#e7e7e7"))
                v.timeBottomLine.setBackgroundColor(Color.parseColor("#e7e7e7"))

                v.comingSoonLayout.also {
                    it.gone()
                }
            }
        }

        v.title.text = schedule.title

        // If only one part is present, the joining space still appears: an empty date and a time
        // of "08:30" give " 08:30". If both parts are empty, the line is hidden.
        if(schedule.date.isNotEmpty() || schedule.time.isNotEmpty()) {
            v.timeInfo.show()

            v.timeInfo.text = "${schedule.date} ${schedule.time}"
        } else {
            v.timeInfo.gone()
        }

        // Because && stops early, fullTime is parsed only for editable entries. The edit button
        // shows only when that date comes out as 1900/01/01, and tapping it passes the raw
        // fullTime and schedule.no to the listener.
        if(schedule.isCanEditTime &&  timeFormat(schedule.fullTime) == "1900/01/01") {
            v.editTimeLayout.show()

            v.editTimeLayout.setOnClickListener { listener.timeModify(schedule.fullTime, schedule.no) }
        } else {
            v.editTimeLayout.gone()
        }

        // When airPlaneInfoList is null, the views below are cleared.
        schedule.airPlaneInfoList?.apply {
            // apply returns its non-null receiver, so the run block after ?: runs only for a null
            // list. Four fixed trafficType labels each map to an icon, and any other label, or
            // null, hides the icon.
            if (this.trafficType != null) {
                when (this.trafficType) {
                    "高鐵" -> {
                        v.trafficIcon.also {
                            it.show()

                            it.setImageResource(R.mipmap.schedule_thsr)
                        }
                    }

                    "飛機" -> {
                        v.trafficIcon.also {
                            it.show()

                            it.setImageResource(R.mipmap.schedule_transfer_flight)
                        }
                    }

                    "火車" -> {
                        v.trafficIcon.also {
                            it.show()

                            it.setImageResource(R.mipmap.schedule_transfer_train)
                        }
                    }

                    "巴士" -> {
                        v.trafficIcon.also {
                            it.show()

                            it.setImageResource(R.mipmap.schedule_bus)
                        }
                    }

                    else -> {
                        v.trafficIcon.also {
                            it.invisible()
                        }
                    }
                }
            } else {
                v.trafficIcon.also {
                    it.invisible()
                }
            }

            v.totalTime.text = this.timeSpan


            v.startPlace.text = this.startTitle
            v.startTime.text = this.startTime
            v.startDate.text = this.startDate

            v.goalPlace.text = this.endTitle
            v.arriveTime.text = this.endTime
            v.arriveDate.text = this.endDate

            v.trafficText.text = this.centerTitle
        } ?: run {
            // Without this blanking, a reused holder would show the previous item's places, dates
            // and times on a row that has no traffic info.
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

        // The whole card reports the full Schedule, not just its number.
        v.itemScheduleTrafficCard.setOnClickListener { listener.itemClick(schedule) }
    }

    /**
     * setData changes timeBottomLine's color but never its visibility, so whichever of these two
     * calls ran last stays in effect across rebinds.
     */
    fun hideBottomLine() {
        v.timeBottomLine.also {
            it.invisible()
        }
    }

    fun showBottomLine() {
        v.timeBottomLine.also {
            it.show()
        }
    }

    /**
     * Implemented by the owner to receive edit-time and card taps from setData.
     */
    interface ScheduleAdapterListener {
        fun timeModify(fullTime: String, no: String)
        fun itemClick(schedule: Schedule)
    }

    /**
     * Keeps only the date part, e.g. "1900-01-01T12:30:00" becomes "1900/01/01". Text that doesn't
     * match the pattern makes parse throw ParseException, which setData doesn't catch.
     */
    @SuppressLint("SimpleDateFormat")
    private fun timeFormat(time: String): String {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
        val formatter = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)

        return formatter.format(parser.parse(time))
    }
}
