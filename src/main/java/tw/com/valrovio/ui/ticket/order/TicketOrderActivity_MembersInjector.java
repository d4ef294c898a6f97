/*
 * Fills the presenter field of a TicketOrderActivity: the provider passed to the constructor or to
 * create is kept, and each injectMembers call takes one presenter from it and hands it to
 * injectPresenter.
 */
package tw.com.valrovio.ui.ticket.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketOrderActivity_MembersInjector implements MembersInjector<TicketOrderActivity> {
  private final Provider<TicketOrderContract.Presenter> presenterProvider;

  public TicketOrderActivity_MembersInjector(
      Provider<TicketOrderContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketOrderActivity> create(
      Provider<TicketOrderContract.Presenter> presenterProvider) {
    return new TicketOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketOrderActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable without a provider when a presenter is already at hand; it only assigns the field.
   */
  public static void injectPresenter(
      TicketOrderActivity instance, TicketOrderContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
