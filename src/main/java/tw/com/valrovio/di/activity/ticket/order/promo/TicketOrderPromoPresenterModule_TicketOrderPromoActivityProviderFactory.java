/*
 * Builds the order-promo screen's View by passing the OrderPromoActivity from activityProvider to
 * the module's ticketOrderPromoActivityProvider method and returning what it gives back. Nothing
 * is cached here, so each get() call fetches the activity again and calls the module method again.
 */
package tw.com.valrovio.di.activity.ticket.order.promo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity;
import tw.com.valrovio.ui.member.promo.order.OrderPromoContract;

public final class TicketOrderPromoPresenterModule_TicketOrderPromoActivityProviderFactory
    implements Factory<OrderPromoContract.View> {
  /**
   * Module whose ticketOrderPromoActivityProvider method does the actual conversion from activity
   * to View.
   */
  private final TicketOrderPromoPresenterModule module;

  private final Provider<OrderPromoActivity> activityProvider;

  public TicketOrderPromoPresenterModule_TicketOrderPromoActivityProviderFactory(
      TicketOrderPromoPresenterModule module,
      Provider<OrderPromoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OrderPromoContract.View get() {
    // A null from the module fails here with an exception carrying the message below rather than
    // reaching callers.
    return Preconditions.checkNotNull(
        module.ticketOrderPromoActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPromoContract.View> create(TicketOrderPromoPresenterModule module,
      Provider<OrderPromoActivity> activityProvider) {
    return new TicketOrderPromoPresenterModule_TicketOrderPromoActivityProviderFactory(
        module, activityProvider);
  }
}
