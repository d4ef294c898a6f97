/*
 * Subcomponent that injects NotificationFragment. AndroidInjector.Builder seeds it with the
 * fragment instance, which the presenter module then exposes as the contract's View.
 */
package tw.com.valrovio.di.fragment.notification

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.notification.NotificationFragment

@Subcomponent(modules = [NotificationPresenterModule::class, RepositoryModule::class])
interface NotificationSubComponent : AndroidInjector<NotificationFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<NotificationFragment>()
}
