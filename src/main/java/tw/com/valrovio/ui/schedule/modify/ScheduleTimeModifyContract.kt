/*
 * Defines the view callback for a successful modification and the presenter call that submits a
 * ScheduleTimeModify request.
 */
package tw.com.valrovio.ui.schedule.modify

import tw.com.valrovio.api.request.ScheduleTimeModify
import tw.com.valrovio.base.BaseView

interface ScheduleTimeModifyContract {
    interface View : BaseView {
        fun onModifySuccess()
    }

    interface Presenter {
        fun modifyScheduleTime(scheduleTimeModify: ScheduleTimeModify)
    }
}
