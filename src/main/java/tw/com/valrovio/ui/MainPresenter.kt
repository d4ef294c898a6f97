/*
 * Drives the main screen. Each request is chained behind AppRepository.getApiInit and then passed
 * through RxUtil.mainAsync and RxUtil.bindLifecycle before any result reaches the view. Most
 * methods pass the success value to a view callback, and all of them log failures to Firebase
 * Crashlytics. Marking a notification read triggers a fresh unread-count request. A version check
 * either reports OK or dispatches on the update mode to a dialog. The presenter keeps no fields
 * beyond its injected view and repositories; getUnReadCount is the only place that changes
 * PreferenceManager data.
 */
package tw.com.valrovio.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.request.FirebaseToken
import tw.com.valrovio.api.request.NotificationPushRequest
import tw.com.valrovio.api.request.NotificationStatusRequest
import tw.com.valrovio.api.response.NotificationSetReadResponse
import tw.com.valrovio.api.response.NotificationUnreadResponse
import tw.com.valrovio.api.response.VersionCheckResponse
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.VersionCheck
import tw.com.valrovio.model.ticket.Bulletin
import tw.com.valrovio.preference.PreferenceManager
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.repository.HomeRepository
import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.repository.interfac1.INotificationRepository
import tw.com.valrovio.util.RxUtil

class MainPresenter @Inject
constructor(
    private val view: MainContract.View,
    private val memberRepository: IMemberRepository,
    private val notificationRepository: INotificationRepository
) : BasePresenter(), MainContract.Presenter {

    // An ApiFailException from either step clears the stored member number and token, while any
    // other error is only logged.
    override fun getUnReadCount() {
        AppRepository.getApiInit()
            .flatMap { notificationRepository.getUnReadCount() }
            .compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe({ response: NotificationUnreadResponse ->
                view.onBindUnReadCount(response.unReadCount)
            }, { throwable ->
                FirebaseCrashlytics.getInstance().let {
                    it.log("MainPresenter getUnReadCount $throwable")
                    it.recordException(throwable)
                }

                if (throwable is ApiFailException) {
                    PreferenceManager.clearMemberNo()
                    PreferenceManager.clearMemberToken()
                }

            }).isDisposed
    }

    // The success response is ignored and getUnReadCount runs again, so the unread count is
    // fetched afresh after each status change.
    override fun setNotificationRead(notificationSetReadRequest: NotificationStatusRequest) {
        AppRepository.getApiInit()
            .flatMap { notificationRepository.setNotificationStatus(notificationSetReadRequest) }
            .compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe({ response: NotificationSetReadResponse ->
                getUnReadCount()
            }, { error ->

                FirebaseCrashlytics.getInstance().let {
                    it.log("MainPresenter setNotificationRead $error")
                    it.recordException(error)
                }

            }).isDisposed
    }

    // Success has no effect on the view, so only errors are observable, and they are logged.
    override fun pushNotification(notificationPushRequest: NotificationPushRequest) {
        AppRepository.getApiInit()
            .flatMap { notificationRepository.pushNotification(notificationPushRequest) }
            .compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe({ }, { error ->

                FirebaseCrashlytics.getInstance().let {
                    it.log("MainPresenter pushNotification $error")
                    it.recordException(error)
                }

            }).isDisposed
    }

    override fun versionCheck() {
        AppRepository.getApiInit()
            .flatMap { AppRepository.versionCheck() }
            .compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe({ response: VersionCheckResponse ->
                val versionCheck = response.versionCheck
                // A non-null versionCheck goes to versionUpdate instead of versionCheckOk, and the
                // early return stops both from running.
                if (versionCheck != null) {
                    versionUpdate(versionCheck)
                    return@subscribe
                }
                view.versionCheckOk()
            }, { throwable ->
                FirebaseCrashlytics.getInstance().let {
                    it.log("MainPresenter versionCheck throwable: $throwable")
                    it.recordException(throwable)
                }

                // A request failure passes an empty message, whereas an unknown update mode passes
                // updateMsg.
                view.versionCheckFail("")
            }).isDisposed
    }

    override fun getBulletin() {
        // This Single is created before initialisation, unlike the other methods, which build
        // theirs inside flatMap, but it is still subscribed only after getApiInit emits.
        val bulletinListSingle = HomeRepository.getBulletin()
        AppRepository.getApiInit()
            .flatMap { bulletinListSingle }
            .compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe({ response: Bulletin ->
                view.onBindBulletin(response)
            }, { throwable ->

                FirebaseCrashlytics.getInstance().let {
                    it.log("MainPresenter getBulletin $throwable")
                    it.recordException(throwable)
                }

            }).isDisposed
    }

    override fun pushFirebaseToken(token: FirebaseToken) {

        // A null or empty pushId leaves only a Crashlytics log line, and no request is sent.
        if (token.pushId.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().log("MainPresenter pushFirebaseTokenId is Empty")
            return
        }

        AppRepository.getApiInit()
            .flatMap { memberRepository.pushFirebaseToken(token) }
            .compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe({ }, { throwable ->

                if (throwable !is UninitializedPropertyAccessException) {
                    // This is reached only for errors other than
                    // UninitializedPropertyAccessException, which are dropped without logging.
                    FirebaseCrashlytics.getInstance().let {
                        it.log("MainPresenter pushFirebaseToken $throwable")
                        it.recordException(throwable)
                    }
                }

            }).isDisposed

    }

    // Null fields fall back to "" or 0, so every dialog receives non-null arguments. For example,
    // a null updateMode becomes "" and takes the else branch.
    private fun versionUpdate(versionCheck: VersionCheck) {

        val updateMsg = versionCheck.updateMsg ?: ""
        val updateUrl = versionCheck.updateUrl ?: ""
        val updateMode = versionCheck.updateMode ?: ""
        val updateNo = versionCheck.updateNo ?: 0

        // Matching is exact and case-sensitive, so "force" would end in versionCheckFail. Only the
        // suggestion dialog receives updateNo, and only the maintenance dialog omits the URL.
        when (updateMode) {
            "Suggestion" -> {
                view.suggestionUpdateDialog(updateMsg, updateUrl, updateNo)
            }
            "Force" -> {
                view.forceUpdateDialog(updateMsg, updateUrl)
            }
            "Maintain" -> {
                view.systemMaintainDialog(updateMsg)
            }
            else -> {
                // An unrecognised mode logs the whole VersionCheck and reports failure with
                // updateMsg.
                FirebaseCrashlytics.getInstance().log("MainPresenter versionCheck -> versionUpdate: $versionCheck")
                view.versionCheckFail(updateMsg)
            }
        }
    }

}
