/*
 * Subcomponent that injects BulletinActivity, pairing the presenter bindings with RepositoryModule
 * to supply the repository that the presenter provider needs.
 */
package tw.com.valrovio.di.activity.bulletin

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.notification.bulletin.BulletinActivity

@Subcomponent(modules = [NotificationBulletinPresenterModule::class,RepositoryModule::class])
interface NotificationBulletinSubComponent: AndroidInjector<BulletinActivity> {
    /**
     * The builder binds the activity being injected, which satisfies the view provider's
     * parameter.
     */
    @Subcomponent.Builder
    abstract class Builder:AndroidInjector.Builder<BulletinActivity>()
}
