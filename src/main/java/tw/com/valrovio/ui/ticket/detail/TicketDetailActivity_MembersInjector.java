/*
 * Supplies TicketDetailActivity with its presenter: injectMembers asks presenterProvider for a
 * TicketDetailContract.Presenter and passes it to the static injectPresenter, which sets the
 * activity's presenter field.
 */
package tw.com.valrovio.ui.ticket.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketDetailActivity_MembersInjector implements MembersInjector<TicketDetailActivity> {
  private final Provider<TicketDetailContract.Presenter> presenterProvider;

  public TicketDetailActivity_MembersInjector(
      Provider<TicketDetailContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketDetailActivity> create(
      Provider<TicketDetailContract.Presenter> presenterProvider) {
    return new TicketDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TicketDetailActivity instance, TicketDetailContract.Presenter presenter) {
    // The field is written directly, so it must be visible to this package and not private; a null
    // from the provider is stored as is.
    instance.presenter = presenter;
  }
}
