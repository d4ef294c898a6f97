/*
 * Declares the dagger.android subcomponent that injects AvailablePromoActivity from the
 * available-promo presenter module and RepositoryModule.
 */
package tw.com.valrovio.di.activity.member.promo

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.promo.promo.AvailablePromoActivity

@Subcomponent(modules = [(AvailablePromoPresenterModule::class), (RepositoryModule::class)])
interface AvailablePromoSubComponent : AndroidInjector<AvailablePromoActivity> {
    /**
     * The builder seeds the activity instance into the graph, and the presenter module takes it as
     * a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AvailablePromoActivity>()
}
