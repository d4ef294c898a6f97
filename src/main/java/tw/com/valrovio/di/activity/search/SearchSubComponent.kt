/*
 * Per-activity Dagger graph that injects TicketSearchActivity, combining the search presenter
 * bindings with RepositoryModule.
 */
package tw.com.valrovio.di.activity.search

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.ticket.search.TicketSearchActivity

@Subcomponent(modules = [(SearchPresenterModule::class), (RepositoryModule::class)])
interface SearchSubComponent : AndroidInjector<TicketSearchActivity> {
    /**
     * The builder receives the activity instance used for the View binding.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TicketSearchActivity>()
}
