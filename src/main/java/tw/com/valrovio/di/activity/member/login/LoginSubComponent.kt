/*
 * Subcomponent that injects LoginActivity, installing LoginPresenterModule together with
 * RepositoryModule.
 */
package tw.com.valrovio.di.activity.member.login

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.login.LoginActivity

@Subcomponent(modules = [LoginPresenterModule::class,RepositoryModule::class])
interface LoginSubComponent:AndroidInjector<LoginActivity> {
    /**
     * The activity seeded by the builder satisfies the LoginView provider.
     */
    @Subcomponent.Builder
    abstract class Builder:AndroidInjector.Builder<LoginActivity>()
}
