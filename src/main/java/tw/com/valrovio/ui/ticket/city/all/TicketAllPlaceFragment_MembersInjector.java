/*
 * Sets the presenter field of a TicketAllPlaceFragment from a Dagger provider: injectMembers pulls
 * one presenter from presenterProvider and hands it to the static injectPresenter, which writes
 * the field directly.
 */
package tw.com.valrovio.ui.ticket.city.all;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketAllPlaceFragment_MembersInjector implements MembersInjector<TicketAllPlaceFragment> {
  private final Provider<TicketAllPlaceContract.Presenter> presenterProvider;

  public TicketAllPlaceFragment_MembersInjector(
      Provider<TicketAllPlaceContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketAllPlaceFragment> create(
      Provider<TicketAllPlaceContract.Presenter> presenterProvider) {
    return new TicketAllPlaceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketAllPlaceFragment instance) {
    // Calls get() on each injection, so whether fragments share one presenter depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TicketAllPlaceFragment instance, TicketAllPlaceContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
