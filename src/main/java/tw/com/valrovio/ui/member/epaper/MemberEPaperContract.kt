/*
 * Defines the calls between the e-paper screen and its presenter. The view asks the Presenter to
 * load or update subscriptions, and the presenter answers through these View callbacks.
 */
package tw.com.valrovio.ui.member.epaper

import tw.com.valrovio.api.request.MemberEPaperUpdateRequest
import tw.com.valrovio.api.response.MemberEPaperResponse
import tw.com.valrovio.api.response.MemberEPaperUpdateResponse
import tw.com.valrovio.base.BaseView

interface MemberEPaperContract {
    interface View : BaseView {
        fun onBindEPaperData(response: MemberEPaperResponse)
        fun onGetEPaperDataFail()
        /**
         * The type and mark are passed back so the view can word its message.
         */
        fun onSubscribeSuccess(response: MemberEPaperUpdateResponse, ePaperType:String, ePaperSubMark:Boolean)
        fun onSubscribeFail()
    }

    interface Presenter {
        fun getEPaperData()
        fun updateEPaper(ePaperUpdate: MemberEPaperUpdateRequest)
    }
}
