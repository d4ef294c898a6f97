/*
 * Adapts a module method into a Dagger Factory that yields the select-number screen's view: each
 * get() pulls the activity from its provider, hands it to the module, and rejects a null result.
 */
package tw.com.valrovio.di.activity.ticket.ticketSelectNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberActivity;
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberContract;

public final class TicketSelectNumberPresenterModule_TicketSelectNumberActivityProviderFactory implements Factory<TicketSelectNumberContract.View> {
  private final TicketSelectNumberPresenterModule module;

  private final Provider<TicketSelectNumberActivity> activityProvider;

  public TicketSelectNumberPresenterModule_TicketSelectNumberActivityProviderFactory(
      TicketSelectNumberPresenterModule module,
      Provider<TicketSelectNumberActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * This factory stores no result, so every call asks the activity provider and the module again;
   * a null from the module ends in a NullPointerException carrying the message below.
   */
  @Override
  public TicketSelectNumberContract.View get() {
    return Preconditions.checkNotNull(
        module.ticketSelectNumberActivityProvider(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketSelectNumberContract.View> create(
      TicketSelectNumberPresenterModule module,
      Provider<TicketSelectNumberActivity> activityProvider) {
    return new TicketSelectNumberPresenterModule_TicketSelectNumberActivityProviderFactory(module, activityProvider);
  }
}
