/*
 * Supplies the ticket store screen's View: the TicketStoreActivity from activityProvider is passed
 * to the module's ticketStoreActivityProvider and its result returned. Each get() repeats that
 * lookup and call, and nothing is kept between calls.
 */
package tw.com.valrovio.di.activity.ticket.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.ticket.store.TicketStoreActivity;
import tw.com.valrovio.ui.ticket.store.TicketStoreContract;

public final class TicketStorePresenterModule_TicketStoreActivityProviderFactory
    implements Factory<TicketStoreContract.View> {
  private final TicketStorePresenterModule module;

  private final Provider<TicketStoreActivity> activityProvider;

  public TicketStorePresenterModule_TicketStoreActivityProviderFactory(
      TicketStorePresenterModule module,
      Provider<TicketStoreActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TicketStoreContract.View get() {
    // Rejects a null from the module with an exception carrying the message below, so consumers of
    // TicketStoreContract.View never receive null from this factory.
    return Preconditions.checkNotNull(
        module.ticketStoreActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketStoreContract.View> create(
      TicketStorePresenterModule module,
      Provider<TicketStoreActivity> activityProvider) {
    return new TicketStorePresenterModule_TicketStoreActivityProviderFactory(
        module, activityProvider);
  }
}
