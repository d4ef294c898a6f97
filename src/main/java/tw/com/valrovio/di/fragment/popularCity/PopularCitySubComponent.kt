/*
 * Per-fragment Dagger subcomponent for TicketPopularCityFragment. Its two modules supply the view,
 * the presenter and the ICityRepository that injection into the fragment needs.
 */
package tw.com.valrovio.di.fragment.popularCity

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityFragment

@Subcomponent(modules = [
    PopularCityPresenterModule::class,
    RepositoryModule::class
])
interface PopularCitySubComponent : AndroidInjector<TicketPopularCityFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TicketPopularCityFragment>()
}
