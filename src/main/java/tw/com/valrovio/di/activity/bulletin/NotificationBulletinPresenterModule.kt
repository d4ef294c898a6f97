/*
 * Dagger module that binds BulletinActivity as the bulletin screen's view and builds its presenter
 * from that view and a bulletin repository.
 */
package tw.com.valrovio.di.activity.bulletin

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.INotificationBulletinRepository
import tw.com.valrovio.ui.notification.bulletin.BulletinActivity
import tw.com.valrovio.ui.notification.bulletin.BulletinContract
import tw.com.valrovio.ui.notification.bulletin.BulletinPresenter

@Module
class NotificationBulletinPresenterModule {
    /**
     * Exposes the activity under its contract type, so the presenter depends on the interface
     * rather than the concrete screen.
     */
    @Provides
    fun notificationBulletinActivityProvider(activity:BulletinActivity)
            :BulletinContract.View = activity

    /**
     * Has no scope annotation, so each request creates a new BulletinPresenter.
     */
    @Provides
    fun notificationBulletinPresenterProvider(view : BulletinContract.View,
                                              repository:INotificationBulletinRepository)
            :BulletinContract.Presenter = BulletinPresenter(view,repository)
}
