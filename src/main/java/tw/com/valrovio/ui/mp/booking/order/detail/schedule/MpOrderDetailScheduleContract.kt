/*
 * Pairs the schedule screen's view, which receives a loaded schedule response, with the presenter
 * that requests it by order number and passenger token.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.schedule

import tw.com.valrovio.api.response.mp.MpBookingOrderDetailScheduleResponse
import tw.com.valrovio.base.BaseView

interface MpOrderDetailScheduleContract {
    interface View : BaseView {
        fun onBindSchedule(response: MpBookingOrderDetailScheduleResponse)
    }

    interface Presenter {
        fun getSchedule(orderNo: String, paxToken: String)
    }
}
