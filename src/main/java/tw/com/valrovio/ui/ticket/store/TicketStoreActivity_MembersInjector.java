/*
 * Sets the presenter field of a TicketStoreActivity under Dagger's MembersInjector contract:
 * create wraps a presenter provider, and injectMembers asks that provider for a presenter on each
 * call and assigns it.
 */
package tw.com.valrovio.ui.ticket.store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketStoreActivity_MembersInjector implements MembersInjector<TicketStoreActivity> {
  private final Provider<TicketStoreContract.Presenter> presenterProvider;

  public TicketStoreActivity_MembersInjector(
      Provider<TicketStoreContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketStoreActivity> create(
      Provider<TicketStoreContract.Presenter> presenterProvider) {
    return new TicketStoreActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketStoreActivity instance) {
    // A new get call happens on every injection, so whether activities share a presenter depends
    // only on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TicketStoreActivity instance,
      TicketStoreContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
