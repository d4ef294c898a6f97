/*
 * Pairs the bulletin screen's view, which binds a fetched bulletin, with its presenter, which
 * loads one by number.
 */
package tw.com.valrovio.ui.notification.bulletin

import tw.com.valrovio.api.response.NotificationBulletinResponse
import tw.com.valrovio.base.BaseView

interface BulletinContract {
    interface View : BaseView {
        fun onBindNotificationBulletinDetail(response: NotificationBulletinResponse)
    }

    interface Presenter {
        fun getNotificationBulletinDetail(bulletinNo: String)
    }
}
