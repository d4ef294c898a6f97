/*
 * Binds ITicketRecentSearchRepository to TicketRecentSearchRepository, so Dagger hands the
 * implementation to anything asking for the interface and builds it through its own injection.
 */
package tw.com.valrovio.di.ticket

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.interfac1.ticket.ITicketRecentSearchRepository
import tw.com.valrovio.repository.ticket.TicketRecentSearchRepository

@Module
abstract class TicketRecentSearchRepositoryModule {
    @Binds
    abstract fun bindTicketRecentSearchRepository(repository: TicketRecentSearchRepository): ITicketRecentSearchRepository
}
