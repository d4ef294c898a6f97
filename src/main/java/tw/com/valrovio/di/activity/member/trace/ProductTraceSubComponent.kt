/*
 * Declares the subcomponent that injects ProductTraceActivity from the product trace presenter
 * module and RepositoryModule.
 */
package tw.com.valrovio.di.activity.member.trace

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.trace.ProductTraceActivity

@Subcomponent(modules = [(ProductTracePresenterModule::class),(RepositoryModule::class)])
interface ProductTraceSubComponent : AndroidInjector<ProductTraceActivity>{
    /**
     * The builder binds the activity instance that the trace presenter module asks for.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ProductTraceActivity>()
}
