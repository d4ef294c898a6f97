/*
 * Loads notifications page by page and changes their status through the repository. Each request
 * waits for AppRepository.apiInit, runs through RxUtil.mainAsync and is tied to the view's
 * lifecycle. Paging keeps two fields: the next page number, and the result built from all pages so
 * far. The view always gets that whole result back. The first call must load page 1 (reset, or a
 * fresh presenter) so that the result exists before later pages add to it.
 */
package tw.com.valrovio.ui.notification

import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.api.request.NotificationId
import tw.com.valrovio.api.request.NotificationStatusRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.notification.Notification
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.repository.interfac1.INotificationRepository
import tw.com.valrovio.util.RxUtil

class NotificationPresenter constructor(
    private val view: NotificationContract.View,
    private val repository: INotificationRepository
) :
    BasePresenter(), NotificationContract.Presenter {

    // Next page to load; 0 means every page has been loaded
    private var notificationResultIndex = 1
    private val pageSize = 30
    /**
     * Set from the page 1 response; later pages add to its list, so handling a later page before
     * page 1 would throw on this uninitialised lateinit.
     */
    private lateinit var notificationResult: Notification

    override fun setNotificationRead(notificationId: String) {
        val request = NotificationStatusRequest()
        request.notificationIdList = listOf(NotificationId(notificationId))
        // Only this status text sets the new state; deleteNotification sends a request the caller
        // built to the same repository call.
        request.notificationStatus = "已讀"

        AppRepository.apiInit
            .flatMap { repository.setNotificationStatus(request) }
            .compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe({
                view.updateNotificationAfterSetRead()
            }, { throwable: Throwable ->
                FirebaseCrashlytics.getInstance().apply {
                    log("NotificationPresenter setNotificationRead $throwable")
                    recordException(throwable)
                }
            }).isDisposed()
    }

    override fun deleteNotification(notificationStatusRequest: NotificationStatusRequest) {
        AppRepository.apiInit
            .flatMap { repository.setNotificationStatus(notificationStatusRequest) }
            .compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe({
                view.updateNotificationAfterDelete()
            }, {
                handleException(view, it)
            }).isDisposed()
    }

    override fun getNotificationList(pushType: String?, isNeedReset: Boolean) {
        if (isNeedReset) {
            notificationResultIndex = 1
        }

        // A short last page set the index to 0, so no request is made until a reset.
        if (notificationResultIndex == 0) return

        AppRepository.apiInit
            .flatMap { repository.getNotificationList("Notification", notificationResultIndex, pageSize, pushType) }
            .compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe({ result: Notification ->
                if (notificationResultIndex > 1) {
                    // Pages after the first replace the list with old items followed by new ones;
                    // page 1 replaces the whole result.
                    notificationResult.notificationList = notificationResult.notificationList + result.notificationList
                } else {
                    notificationResult = result
                }

                // A full page may have more after it. For example, 30 items moves the index from 2
                // to 3, while 12 items sets it to 0. If the total is a multiple of 30, one more
                // request returns an empty page and then stops paging.
                if (result.notificationList.size == pageSize) {
                    notificationResultIndex++
                } else {
                    notificationResultIndex = 0
                }
                view.onBindNotificationList(notificationResult)
            }, {
                handleException(view, it)
            }).isDisposed()
    }
}
