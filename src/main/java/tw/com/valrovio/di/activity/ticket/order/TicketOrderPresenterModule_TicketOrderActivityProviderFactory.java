/*
 * Maps a TicketOrderActivity onto the TicketOrderContract.View used by the ticket order presenter.
 * get() asks the provider for an activity and returns what the module's
 * ticketOrderActivityProvider method makes of it.
 */
package tw.com.valrovio.di.activity.ticket.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.ticket.order.TicketOrderActivity;
import tw.com.valrovio.ui.ticket.order.TicketOrderContract;

@SuppressWarnings("ALL")
public final class TicketOrderPresenterModule_TicketOrderActivityProviderFactory implements Factory<TicketOrderContract.View> {
  private final TicketOrderPresenterModule module;

  private final Provider<TicketOrderActivity> activityProvider;

  /**
   * Stores both references as given without checking them, so a null module or provider only shows
   * up as a NullPointerException when get() runs.
   */
  public TicketOrderPresenterModule_TicketOrderActivityProviderFactory(
      TicketOrderPresenterModule module, Provider<TicketOrderActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * A null result from the module is rejected with NullPointerException.
   */
  @Override
  public TicketOrderContract.View get() {
    return Preconditions.checkNotNull(
        module.ticketOrderActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketOrderContract.View> create(
      TicketOrderPresenterModule module, Provider<TicketOrderActivity> activityProvider) {
    return new TicketOrderPresenterModule_TicketOrderActivityProviderFactory(
        module, activityProvider);
  }
}
