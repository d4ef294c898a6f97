/*
 * Gives a TicketListActivity its TicketListContract.Presenter: injectMembers obtains one from
 * presenterProvider, and the static injectPresenter assigns it to the activity's presenter field.
 */
package tw.com.valrovio.ui.ticket.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketListActivity_MembersInjector implements MembersInjector<TicketListActivity> {
  private final Provider<TicketListContract.Presenter> presenterProvider;

  public TicketListActivity_MembersInjector(
      Provider<TicketListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketListActivity> create(
      Provider<TicketListContract.Presenter> presenterProvider) {
    return new TicketListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketListActivity instance) {
    // The provider is consulted on each call, so repeated injection may replace the presenter with
    // a different instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TicketListActivity instance, TicketListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
