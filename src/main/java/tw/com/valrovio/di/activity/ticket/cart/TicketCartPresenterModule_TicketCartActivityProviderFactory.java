/*
 * Adapts a TicketCartActivity into the TicketCartContract.View that the cart presenter depends on.
 * Each get() pulls an activity from its provider and hands it to the module's
 * ticketCartActivityProvider method. Nothing is cached here, so every call repeats both steps.
 */
package tw.com.valrovio.di.activity.ticket.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.ticket.cart.TicketCartActivity;
import tw.com.valrovio.ui.ticket.cart.TicketCartContract;

@SuppressWarnings("ALL")
public final class TicketCartPresenterModule_TicketCartActivityProviderFactory implements Factory<TicketCartContract.View> {
  private final TicketCartPresenterModule module;

  private final Provider<TicketCartActivity> activityProvider;

  public TicketCartPresenterModule_TicketCartActivityProviderFactory(
      TicketCartPresenterModule module, Provider<TicketCartActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Throws NullPointerException with the message below if the module method returns null, so
   * callers never receive a null View.
   */
  @Override
  public TicketCartContract.View get() {
    return Preconditions.checkNotNull(
        module.ticketCartActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketCartContract.View> create(
      TicketCartPresenterModule module, Provider<TicketCartActivity> activityProvider) {
    return new TicketCartPresenterModule_TicketCartActivityProviderFactory(
        module, activityProvider);
  }
}
