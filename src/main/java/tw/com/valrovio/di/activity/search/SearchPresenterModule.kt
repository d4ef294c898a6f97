/*
 * Wires the ticket search screen: TicketSearchActivity is bound as its contract View, and a
 * TicketSearchPresenter is built from that View plus an ISearchRepository.
 */
package tw.com.valrovio.di.activity.search

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.ISearchRepository
import tw.com.valrovio.ui.ticket.search.TicketSearchActivity
import tw.com.valrovio.ui.ticket.search.TicketSearchContract
import tw.com.valrovio.ui.ticket.search.TicketSearchPresenter

@Module
class SearchPresenterModule {
    @Provides
    fun searchActivityProvider(activity: TicketSearchActivity): TicketSearchContract.View = activity

    /**
     * Unscoped, so each request creates a fresh presenter holding the same activity as its view.
     */
    @Provides
    fun searchPresenterProvider(view: TicketSearchContract.View, searchRepository: ISearchRepository): TicketSearchContract.Presenter = TicketSearchPresenter(view, searchRepository)
}
