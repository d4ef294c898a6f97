/*
 * Fetches member login data after an API init call, then passes the member GUID back to the view
 * together with the caller's bundle and event.
 */
package tw.com.valrovio.firebase

import android.os.Bundle
import tw.com.valrovio.api.response.MemberLoginDataResponse
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.util.RxUtil

class FirebaseAnalyticsPresenter(
    private val view: FirebaseAnalyticsContract.View
) : BasePresenter(), FirebaseAnalyticsContract.Presenter {

    override fun getMemberLoginData(bundle: Bundle, eventName: OtherEvent) {
        // The login data request runs only after init emits, and RxUtil.mainAsync() sets the
        // threading; the empty error handler means a failure never reaches the view.
        AppRepository.getApiInit()
            .flatMap { AppRepository.getMemberLoginData() }
            .compose(RxUtil.mainAsync())
            .subscribe(
                { view.onBindMemberLoginData((it as MemberLoginDataResponse).memberGuid, bundle, eventName) },
                {}
            ).isDisposed
    }
}
