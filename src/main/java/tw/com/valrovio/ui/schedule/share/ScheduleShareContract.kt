/*
 * Pairs a presenter that loads the schedule with a view that receives it through onBindSchedule.
 */
package tw.com.valrovio.ui.schedule.share

import tw.com.valrovio.api.response.ScheduleResponse
import tw.com.valrovio.base.BaseView

interface ScheduleShareContract {

    interface Presenter {
        fun getSchedule()
    }

    interface View : BaseView {
        fun onBindSchedule(scheduleResponse: ScheduleResponse)
    }
}
