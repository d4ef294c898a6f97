/*
 * Pairs the registration screen's callbacks with the actions its presenter exposes: presenter
 * methods start the work and report back through RegisterView with the zone list, an ID-check
 * failure, or a registration success or failure.
 */
package tw.com.valrovio.ui.member.register

import tw.com.valrovio.api.request.OlderRegisterRequest
import tw.com.valrovio.api.request.RegisterCheckId
import tw.com.valrovio.api.request.RegisterRequest
import tw.com.valrovio.api.response.RegisterError
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.member.Zone

interface RegisterContract {

    interface RegisterView : BaseView {

        fun bindZone(zone: List<Zone>)

        fun checkIdFail(errorMsg: String)

        fun checkPasswordFail(msg: String)

        /**
         * The title and content come from the server's success response.
         */
        fun registerSuccess(title: String, content: String)

        fun registerFail(errorList: List<RegisterError>)

    }

    interface RegisterPresenter {

        fun getZone()

        fun checkId(idNo: RegisterCheckId)

        fun register(request: RegisterRequest)

        fun olderRegisterMember(request: OlderRegisterRequest)

    }
}
