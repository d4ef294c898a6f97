/*
 * Supplies a TourPartnerActivity with its presenter: injectMembers draws a
 * TourPartnerContract.Presenter from the Provider given at construction and passes it to
 * injectPresenter, the static setter that does the field write.
 */
package tw.com.valrovio.ui.member.login.tourPartner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourPartnerActivity_MembersInjector implements MembersInjector<TourPartnerActivity> {
  private final Provider<TourPartnerContract.Presenter> presenterProvider;

  public TourPartnerActivity_MembersInjector(
      Provider<TourPartnerContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TourPartnerActivity> create(
      Provider<TourPartnerContract.Presenter> presenterProvider) {
    return new TourPartnerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TourPartnerActivity instance) {
    // The Provider is queried on each call, so injecting the same activity twice can assign a
    // different presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TourPartnerActivity instance, TourPartnerContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
