/*
 * Supplies the ticket cart repository to Dagger. Each get() first pulls a Context from the
 * injected provider, then passes it to the module's ticketCartRepositoryProvider method and
 * refuses a null result.
 */
package tw.com.valrovio.di.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ITicketCartRepository;

public final class RepositoryModule_TicketCartRepositoryProviderFactory implements Factory<ITicketCartRepository> {
  private final RepositoryModule module;

  /**
   * The Context is read from this provider on every get(), not at construction, so each request
   * receives whatever Context the provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public RepositoryModule_TicketCartRepositoryProviderFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ITicketCartRepository get() {
    // The Context is fetched before the module method is called; a null return from the module
    // throws NullPointerException here.
    return Preconditions.checkNotNull(module.ticketCartRepositoryProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITicketCartRepository> create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_TicketCartRepositoryProviderFactory(module, contextProvider);
  }
}
