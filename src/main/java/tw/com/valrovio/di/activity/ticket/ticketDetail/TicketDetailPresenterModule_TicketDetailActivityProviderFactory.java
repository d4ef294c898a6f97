/*
 * Provides the ticket detail View by taking a TicketDetailActivity from activityProvider and
 * passing it through the module's ticketDetailActivityProvider. Each get() performs a fresh lookup
 * and module call with no caching.
 */
package tw.com.valrovio.di.activity.ticket.ticketDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity;
import tw.com.valrovio.ui.ticket.detail.TicketDetailContract;

public final class TicketDetailPresenterModule_TicketDetailActivityProviderFactory
    implements Factory<TicketDetailContract.View> {
  private final TicketDetailPresenterModule module;

  private final Provider<TicketDetailActivity> activityProvider;

  public TicketDetailPresenterModule_TicketDetailActivityProviderFactory(
      TicketDetailPresenterModule module,
      Provider<TicketDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TicketDetailContract.View get() {
    // If the module returns null, checkNotNull throws with the message below instead of handing
    // null to any consumer of the View.
    return Preconditions.checkNotNull(
        module.ticketDetailActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper that wraps the constructor and takes the same module and provider.
   */
  public static Factory<TicketDetailContract.View> create(
      TicketDetailPresenterModule module,
      Provider<TicketDetailActivity> activityProvider) {
    return new TicketDetailPresenterModule_TicketDetailActivityProviderFactory(
        module, activityProvider);
  }
}
