/*
 * Injects a TicketOrderTermsContract.Presenter into a TicketOrderTermsActivity by reading
 * presenterProvider in injectMembers and assigning the result through the static injectPresenter.
 */
package tw.com.valrovio.ui.ticket.order.orderTerms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketOrderTermsActivity_MembersInjector
    implements MembersInjector<TicketOrderTermsActivity> {
  private final Provider<TicketOrderTermsContract.Presenter> presenterProvider;

  /**
   * Stores the provider without calling it; nothing is resolved until injectMembers runs.
   */
  public TicketOrderTermsActivity_MembersInjector(
      Provider<TicketOrderTermsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketOrderTermsActivity> create(
      Provider<TicketOrderTermsContract.Presenter> presenterProvider) {
    return new TicketOrderTermsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketOrderTermsActivity instance) {
    // Each call makes a new get(), so the presenter that gets set depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TicketOrderTermsActivity instance, TicketOrderTermsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
