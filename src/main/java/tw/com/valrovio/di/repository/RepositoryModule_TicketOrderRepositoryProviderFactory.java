/*
 * Supplies the ticket order repository to Dagger by handing each get() to the module's
 * ticketOrderRepositoryProvider method, which takes no arguments, and refusing a null result.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.ITicketOrderRepository;

public final class RepositoryModule_TicketOrderRepositoryProviderFactory implements Factory<ITicketOrderRepository> {
  private final RepositoryModule module;

  public RepositoryModule_TicketOrderRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ITicketOrderRepository get() {
    // No instance is kept in this class, so each call runs the module method again; a null return
    // throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.ticketOrderRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITicketOrderRepository> create(RepositoryModule module) {
    return new RepositoryModule_TicketOrderRepositoryProviderFactory(module);
  }
}
