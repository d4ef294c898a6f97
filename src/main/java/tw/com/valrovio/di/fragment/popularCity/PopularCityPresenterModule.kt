/*
 * Wires the popular-city ticket screen. TicketPopularCityFragment is returned as its own
 * TicketPopularCityContract.View, and a TicketPopularCityPresenter is created around that view and
 * an ICityRepository.
 */
package tw.com.valrovio.di.fragment.popularCity

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.ICityRepository
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityContract
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityFragment
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityPresenter

@Module
class PopularCityPresenterModule {

    @Provides
    fun popularCityFragmentProvider(fragment: TicketPopularCityFragment): TicketPopularCityContract.View {
        return fragment
    }

    @Provides
    fun popularCityPresenterProvider(
            view: TicketPopularCityContract.View,
            cityRepository: ICityRepository
    ): TicketPopularCityContract.Presenter {
        // The ICityRepository comes from RepositoryModule's cityRepositoryProvider, which builds a
        // CityRepository from cityApi and homeApi.
        return TicketPopularCityPresenter(view, cityRepository)
    }
}
