/*
 * Binds NotificationFragment as NotificationContract.View. It then builds a NotificationPresenter
 * from that view and an INotificationRepository, which RepositoryModule supplies inside
 * NotificationSubComponent.
 */
package tw.com.valrovio.di.fragment.notification

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.INotificationRepository
import tw.com.valrovio.ui.notification.NotificationContract
import tw.com.valrovio.ui.notification.NotificationFragment
import tw.com.valrovio.ui.notification.NotificationPresenter

@Module
class NotificationPresenterModule {

    @Provides
    fun notificationFragmentProvider(fragment: NotificationFragment): NotificationContract.View {
        return fragment
    }

    @Provides
    fun notificationPresenterProvider(
            view: NotificationContract.View,
            repository: INotificationRepository
    ): NotificationContract.Presenter {
        // The binding has no scope annotation, so Dagger calls this method on every injection of
        // the presenter and returns a new instance each time.
        return NotificationPresenter(view, repository)
    }

}
