/*
 * Pairs a view that receives loaded schedule base information with a presenter that starts the
 * load by order number.
 */
package tw.com.valrovio.ui.schedule.base

import tw.com.valrovio.api.response.ScheduleBaseInformation
import tw.com.valrovio.base.BaseView

interface ScheduleBaseInformationContract {
    interface View: BaseView {
        fun onBindScheduleBaseInformation(scheduleBaseInformation: ScheduleBaseInformation)
    }

    interface Presenter {
        fun getScheduleBaseInformation(orderNo: Int)
    }
}
