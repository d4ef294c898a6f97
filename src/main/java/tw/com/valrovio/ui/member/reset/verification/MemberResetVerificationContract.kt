package tw.com.valrovio.ui.member.reset.verification

import tw.com.valrovio.api.request.member.MemberDataRequest
import tw.com.valrovio.api.response.member.MemberDataResponse
import tw.com.valrovio.api.response.member.MemberResetInitResponse
import tw.com.valrovio.base.BaseView

/**
 * Forgotten password, step 1: the member picks a search type and fills its fields; the server
 * finds the account and answers with its key and mobile number.
 */
interface MemberResetVerificationContract {
    interface View : BaseView {
        fun onBindInitialData(response: MemberResetInitResponse)

        /**
         * Called when the server found the account (Success_Mark true).
         */
        fun onVerificationSuccess(accountKey: String, memberMobile: String)

        /**
         * Called with the server's remark and field errors when no account matched.
         */
        fun onVerificationFail(response: MemberDataResponse)
    }

    interface Presenter {
        fun getInitialData()

        fun checkData(request: MemberDataRequest)
    }
}
