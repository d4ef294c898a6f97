/*
 * Subcomponent that injects MainActivity, combining MainPresenterModule with RepositoryModule so
 * that the presenter's repositories resolve.
 */
package tw.com.valrovio.di.activity.main

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.MainActivity

@Subcomponent(modules = [MainPresenterModule::class,RepositoryModule::class])
interface MainSubComponent: AndroidInjector<MainActivity> {
    /**
     * The builder binds the activity being injected.
     */
    @Subcomponent.Builder
    abstract class Builder:AndroidInjector.Builder<MainActivity>()
}
