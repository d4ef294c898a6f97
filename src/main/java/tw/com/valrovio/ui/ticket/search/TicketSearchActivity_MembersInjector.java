/*
 * Sets the presenter of a TicketSearchActivity: injectMembers pulls a
 * TicketSearchContract.Presenter from the stored provider and passes it to injectPresenter, a
 * static method that writes the activity's presenter field.
 */
package tw.com.valrovio.ui.ticket.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketSearchActivity_MembersInjector implements MembersInjector<TicketSearchActivity> {
  private final Provider<TicketSearchContract.Presenter> presenterProvider;

  public TicketSearchActivity_MembersInjector(
      Provider<TicketSearchContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketSearchActivity> create(
      Provider<TicketSearchContract.Presenter> presenterProvider) {
    return new TicketSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketSearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TicketSearchActivity instance, TicketSearchContract.Presenter presenter) {
    // Direct field assignment overwrites any presenter set earlier, with no check on the incoming
    // value.
    instance.presenter = presenter;
  }
}
