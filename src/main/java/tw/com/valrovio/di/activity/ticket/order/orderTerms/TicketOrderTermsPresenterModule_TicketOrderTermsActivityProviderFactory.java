/*
 * Supplies the TicketOrderTermsContract.View for the order terms screen. get() obtains a
 * TicketOrderTermsActivity from its provider and returns the result of the module's
 * ticketOrderTermsActivityProvider method for it. Nothing is memoised here, so repeated get()
 * calls repeat both the provider lookup and the module call.
 */
package tw.com.valrovio.di.activity.ticket.order.orderTerms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.ticket.order.orderTerms.TicketOrderTermsActivity;
import tw.com.valrovio.ui.ticket.order.orderTerms.TicketOrderTermsContract;

@SuppressWarnings("ALL")
public final class TicketOrderTermsPresenterModule_TicketOrderTermsActivityProviderFactory implements Factory<TicketOrderTermsContract.View> {
  private final TicketOrderTermsPresenterModule module;

  private final Provider<TicketOrderTermsActivity> activityProvider;

  public TicketOrderTermsPresenterModule_TicketOrderTermsActivityProviderFactory(
      TicketOrderTermsPresenterModule module,
      Provider<TicketOrderTermsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * checkNotNull makes a null return from the module fail fast with NullPointerException carrying
   * the message below, so code using this View never receives null.
   */
  @Override
  public TicketOrderTermsContract.View get() {
    return Preconditions.checkNotNull(
        module.ticketOrderTermsActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketOrderTermsContract.View> create(
      TicketOrderTermsPresenterModule module,
      Provider<TicketOrderTermsActivity> activityProvider) {
    return new TicketOrderTermsPresenterModule_TicketOrderTermsActivityProviderFactory(
        module, activityProvider);
  }
}
