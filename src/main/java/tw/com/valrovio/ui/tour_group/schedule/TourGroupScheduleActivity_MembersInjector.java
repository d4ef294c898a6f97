/*
 * Fills the promoPresenter field of a TourGroupScheduleActivity under Dagger's MembersInjector
 * contract. The constructor or create stores a provider, injectMembers pulls one presenter from
 * it, and the static injectPromoPresenter does the actual assignment.
 */
package tw.com.valrovio.ui.tour_group.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourGroupScheduleActivity_MembersInjector implements MembersInjector<TourGroupScheduleActivity> {
  private final Provider<TourGroupScheduleNormalPromoContract.Presenter> promoPresenterProvider;

  public TourGroupScheduleActivity_MembersInjector(
      Provider<TourGroupScheduleNormalPromoContract.Presenter> promoPresenterProvider) {
    this.promoPresenterProvider = promoPresenterProvider;
  }

  public static MembersInjector<TourGroupScheduleActivity> create(
      Provider<TourGroupScheduleNormalPromoContract.Presenter> promoPresenterProvider) {
    return new TourGroupScheduleActivity_MembersInjector(promoPresenterProvider);
  }

  @Override
  public void injectMembers(TourGroupScheduleActivity instance) {
    injectPromoPresenter(instance, promoPresenterProvider.get());
  }

  /**
   * Static so the field can be set with a presenter already in hand, without going through a
   * provider.
   */
  public static void injectPromoPresenter(TourGroupScheduleActivity instance,
      TourGroupScheduleNormalPromoContract.Presenter promoPresenter) {
    instance.promoPresenter = promoPresenter;
  }
}
