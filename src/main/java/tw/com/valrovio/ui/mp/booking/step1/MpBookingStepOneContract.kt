/*
 * Defines how the booking step-one screen and its presenter talk to each other. Each presenter
 * fetch answers through view callbacks, and onExpired takes the place of onBindMpBookingInit when
 * the init response carries an error message.
 */
package tw.com.valrovio.ui.mp.booking.step1

import tw.com.valrovio.api.response.mp.MpBookingInitResponse
import tw.com.valrovio.api.response.mp.MpBookingMemberDetailResponse
import tw.com.valrovio.base.BaseView

interface MpBookingStepOneContract {
    interface View : BaseView {
        fun onBindMpBookingInit(response: MpBookingInitResponse)
        fun onBindMpBookingMemberDetail(memberDetailResponse: MpBookingMemberDetailResponse)
        fun onExpired(msg: String)
    }

    interface Presenter {
        fun getMpBookingInit(pageID: String, breakdownNo: String)
        fun getMpBookingMemberDetail(startDate: String)
    }
}
