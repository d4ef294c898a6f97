/*
 * Provides the ticket list View: the TicketListActivity from activityProvider goes through the
 * module's ticketListActivityProvider and the result is returned. There is no caching, so each
 * get() repeats both steps.
 */
package tw.com.valrovio.di.activity.ticket.ticketList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.ticket.list.TicketListActivity;
import tw.com.valrovio.ui.ticket.list.TicketListContract;

public final class TicketListPresenterModule_TicketListActivityProviderFactory
    implements Factory<TicketListContract.View> {
  private final TicketListPresenterModule module;

  private final Provider<TicketListActivity> activityProvider;

  public TicketListPresenterModule_TicketListActivityProviderFactory(
      TicketListPresenterModule module,
      Provider<TicketListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TicketListContract.View get() {
    // A null result throws with the message below rather than being returned.
    return Preconditions.checkNotNull(
        module.ticketListActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<TicketListContract.View> create(
      TicketListPresenterModule module,
      Provider<TicketListActivity> activityProvider) {
    return new TicketListPresenterModule_TicketListActivityProviderFactory(
        module, activityProvider);
  }
}
