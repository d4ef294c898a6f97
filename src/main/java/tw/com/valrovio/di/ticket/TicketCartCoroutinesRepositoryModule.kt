/*
 * Maps ITicketCartCoroutinesRepository to TicketCartCoroutinesRepository for Dagger, so injection
 * points receive the implementation; Dagger must be able to construct that class itself.
 */
package tw.com.valrovio.di.ticket

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.interfac1.ticket.ITicketCartCoroutinesRepository
import tw.com.valrovio.repository.ticket.TicketCartCoroutinesRepository

@Module
abstract class TicketCartCoroutinesRepositoryModule {
    @Binds
    abstract fun bindTicketCartCoroutinesRepository(repository: TicketCartCoroutinesRepository): ITicketCartCoroutinesRepository
}
