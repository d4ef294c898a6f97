/*
 * Root Dagger graph for the Valrovio application, combining the Android support injection module
 * with the app, activity and fragment modules; its builder needs the application instance before
 * build is called.
 */
package tw.com.valrovio.di

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import tw.com.valrovio.Valrovio
import tw.com.valrovio.di.activity.ActivityModule
import tw.com.valrovio.di.fragment.FragmentModule

@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class, ActivityModule::class,
    FragmentModule::class])
interface AppComponent: AndroidInjector<Valrovio> {
    @Component.Builder
    interface Builder {
        /**
         * Binds Valrovio into the graph so AppModule can derive Context from it.
         */
        @BindsInstance
        fun application(application: Valrovio): Builder
        fun build(): AppComponent
    }

    override fun inject(application: Valrovio)
}
