/*
 * Sets the presenter on an ETicketListActivity. injectMembers gets one from the provider and
 * passes it to the static helper, which writes it into the activity's presenter field.
 */
package tw.com.valrovio.ui.member.eTicket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ETicketListActivity_MembersInjector implements MembersInjector<ETicketListActivity> {
  private final Provider<ETicketListContract.Presenter> presenterProvider;

  public ETicketListActivity_MembersInjector(
      Provider<ETicketListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ETicketListActivity> create(
      Provider<ETicketListContract.Presenter> presenterProvider) {
    return new ETicketListActivity_MembersInjector(presenterProvider);
  }

  /**
   * The provider is queried each time this runs, so injecting the same activity twice may replace
   * its presenter with another instance.
   */
  @Override
  public void injectMembers(ETicketListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be called on its own with an existing presenter; the presenter field must not be private
   * and must be visible from this package.
   */
  public static void injectPresenter(ETicketListActivity instance,
      ETicketListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
