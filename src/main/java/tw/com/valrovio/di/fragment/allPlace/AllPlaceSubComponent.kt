/*
 * Declares the injector for TicketAllPlaceFragment, registered by class in FragmentModule. The
 * seeded fragment becomes the view, and ICityRepository must be bound by RepositoryModule or by a
 * parent graph.
 */
package tw.com.valrovio.di.fragment.allPlace

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.ticket.city.all.TicketAllPlaceFragment

@Subcomponent(
    modules = [
        AllPlacePresenterModule::class,
        RepositoryModule::class
    ]
)
interface AllPlaceSubComponent : AndroidInjector<TicketAllPlaceFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TicketAllPlaceFragment>()
}
