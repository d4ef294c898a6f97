/*
 * Supplies the ticket repository to Dagger by handing each get() to the module's no-argument
 * ticketRepositoryProvider method and refusing a null result.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.ITicketRepository;

public final class RepositoryModule_TicketRepositoryProviderFactory implements Factory<ITicketRepository> {
  private final RepositoryModule module;

  public RepositoryModule_TicketRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ITicketRepository get() {
    // Each call runs the module method afresh and keeps nothing; a null return throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.ticketRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITicketRepository> create(RepositoryModule module) {
    return new RepositoryModule_TicketRepositoryProviderFactory(module);
  }
}
