/*
 * Pairs a view that binds the schedule home response, where binding may throw ParseException, with
 * a presenter that loads it normally or as a refresh.
 */
package tw.com.valrovio.ui.schedule

import java.text.ParseException

import tw.com.valrovio.api.response.ScheduleResponse
import tw.com.valrovio.base.BaseView

interface ScheduleContract {
    interface View : BaseView {
        @Throws(ParseException::class)
        fun onBindScheduleHome(scheduleHome: ScheduleResponse)
    }

    interface Presenter {
        fun getScheduleHome()
        fun getScheduleHomeRefresh()
    }
}
