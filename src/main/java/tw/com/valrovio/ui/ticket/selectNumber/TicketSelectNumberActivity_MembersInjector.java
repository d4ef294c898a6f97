/*
 * Assigns a TicketSelectNumberContract.Presenter to a TicketSelectNumberActivity: injectMembers
 * fetches it from presenterProvider, and the static injectPresenter writes it to the activity's
 * presenter field.
 */
package tw.com.valrovio.ui.ticket.selectNumber;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketSelectNumberActivity_MembersInjector
    implements MembersInjector<TicketSelectNumberActivity> {
  private final Provider<TicketSelectNumberContract.Presenter> presenterProvider;

  public TicketSelectNumberActivity_MembersInjector(
      Provider<TicketSelectNumberContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketSelectNumberActivity> create(
      Provider<TicketSelectNumberContract.Presenter> presenterProvider) {
    return new TicketSelectNumberActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketSelectNumberActivity instance) {
    // The presenter is resolved at injection time rather than at construction, so the provider is
    // read once per injectMembers call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TicketSelectNumberActivity instance, TicketSelectNumberContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
