/*
 * Injects a TicketPopularCityContract.Presenter into a TicketPopularCityFragment: injectMembers
 * fetches the presenter from the stored provider, and the static injectPresenter assigns it to the
 * fragment's presenter field.
 */
package tw.com.valrovio.ui.ticket.city.popular;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketPopularCityFragment_MembersInjector
    implements MembersInjector<TicketPopularCityFragment> {
  private final Provider<TicketPopularCityContract.Presenter> presenterProvider;

  public TicketPopularCityFragment_MembersInjector(
      Provider<TicketPopularCityContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketPopularCityFragment> create(
      Provider<TicketPopularCityContract.Presenter> presenterProvider) {
    return new TicketPopularCityFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketPopularCityFragment instance) {
    // A fresh get() is made per injection, so a fragment injected twice ends up with whatever the
    // provider returns on the second call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TicketPopularCityFragment instance, TicketPopularCityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
