/*
 * Supplies an AvailablePromoActivity with its presenter after the activity exists, using a
 * provider of AvailablePromoContract.Presenter; that contract lives in the parent promo package,
 * which is why it is imported here.
 */
package tw.com.valrovio.ui.member.promo.promo;

import dagger.MembersInjector;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.promo.AvailablePromoContract;

public final class AvailablePromoActivity_MembersInjector
    implements MembersInjector<AvailablePromoActivity> {
  private final Provider<AvailablePromoContract.Presenter> presenterProvider;

  public AvailablePromoActivity_MembersInjector(
      Provider<AvailablePromoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AvailablePromoActivity> create(
      Provider<AvailablePromoContract.Presenter> presenterProvider) {
    return new AvailablePromoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AvailablePromoActivity instance) {
    // The provider is queried each time injectMembers runs, and its result goes straight into
    // injectPresenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AvailablePromoActivity instance, AvailablePromoContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
