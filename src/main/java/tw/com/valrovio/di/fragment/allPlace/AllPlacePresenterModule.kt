/*
 * Exposes the injected TicketAllPlaceFragment as TicketAllPlaceContract.View and builds a
 * TicketAllPlacePresenter from that view and a city repository.
 */
package tw.com.valrovio.di.fragment.allPlace

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.ICityRepository
import tw.com.valrovio.ui.ticket.city.all.TicketAllPlaceContract
import tw.com.valrovio.ui.ticket.city.all.TicketAllPlaceFragment
import tw.com.valrovio.ui.ticket.city.all.TicketAllPlacePresenter

@Module
class AllPlacePresenterModule {
    @Provides
    fun allPlaceFragmentProvider(fragment: TicketAllPlaceFragment): TicketAllPlaceContract.View {
        return fragment
    }

    /**
     * Has no scope annotation, so each request makes a new presenter. Its view is the same
     * fragment instance that was seeded into the subcomponent builder.
     */
    @Provides
    fun allPlacePresenterProvider(view: TicketAllPlaceContract.View, cityRepository: ICityRepository):
        TicketAllPlaceContract.Presenter {
        return TicketAllPlacePresenter(view, cityRepository)
    }
}
