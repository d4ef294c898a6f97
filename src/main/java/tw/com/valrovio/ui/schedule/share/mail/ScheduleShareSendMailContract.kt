/*
 * Pairs a view, told when the share URL is obtained and when sending succeeds, with a presenter
 * that takes one share request.
 */
package tw.com.valrovio.ui.schedule.share.mail

import tw.com.valrovio.api.request.ScheduleShareRequest
import tw.com.valrovio.base.BaseView

interface ScheduleShareSendMailContract {

    interface View: BaseView {
        fun onGetShareUrlSuccess()
        fun onSendShareSuccess()
    }

    interface Presenter {
        fun getShareUrlAndSend(request: ScheduleShareRequest)
    }
}
