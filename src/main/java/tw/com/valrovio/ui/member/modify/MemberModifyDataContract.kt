/*
 * Pairs a View that receives zones, member data and modify outcomes with a Presenter that requests
 * them; each Presenter call answers through one View callback.
 */
package tw.com.valrovio.ui.member.modify

import tw.com.valrovio.api.request.MemberModifyDataRequest
import tw.com.valrovio.api.response.MemberModifyDataResponse
import tw.com.valrovio.api.response.RegisterError
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.member.Zone

/**
 * 會員資訊修改
 */
interface MemberModifyDataContract {

    interface View: BaseView {
        fun onBindZone(zone: List<Zone>)

        /**
         * Receives the field errors returned when the server reports an alert message.
         */
        fun modifyFail(errorList: List<RegisterError>)

        fun onBindModifyResult()

        fun showProgressBar()

        fun dismissProgressBar()

        fun onBindMemberData(memberData: MemberModifyDataResponse)
    }

    interface Presenter {
        fun getZone()

        fun modifyMemberData(request: MemberModifyDataRequest)

        fun getMemberData()
    }
}
