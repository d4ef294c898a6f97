/*
 * Declares the subcomponent that injects RegisterActivity, drawing on the register presenter
 * module and RepositoryModule.
 */
package tw.com.valrovio.di.activity.member.register

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.register.RegisterActivity

@Subcomponent(modules = [(RegisterPresenterModule::class),(RepositoryModule::class)])
interface RegisterSubComponent : AndroidInjector<RegisterActivity>{
    /**
     * The seeded activity from this builder is what registerActivityProvider receives.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<RegisterActivity>()
}
