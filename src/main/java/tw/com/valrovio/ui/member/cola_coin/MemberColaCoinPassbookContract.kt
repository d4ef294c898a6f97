/*
 * The screen asks the presenter for transaction records, and the presenter reports progress, data
 * and BaseView failures back through View.
 */
package tw.com.valrovio.ui.member.cola_coin

import tw.com.valrovio.api.response.member.MemberColaCoinPassbookResponse
import tw.com.valrovio.base.BaseView

interface MemberColaCoinPassbookContract {

    interface Presenter {
        fun getTransactionRecordData()
    }

    interface View : BaseView {
        fun showProgressBar()
        fun dismissProgressBar()
        fun onBindTransactionRecordData(response: MemberColaCoinPassbookResponse)
    }
}
