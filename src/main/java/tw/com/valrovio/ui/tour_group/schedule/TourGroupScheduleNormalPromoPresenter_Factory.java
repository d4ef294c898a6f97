/*
 * Creates TourGroupScheduleNormalPromoPresenter instances by calling its constructor directly with
 * a View and an IMemberPromoRepository taken from the stored providers, without going through a
 * module method.
 */
package tw.com.valrovio.ui.tour_group.schedule;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberPromoRepository;

public final class TourGroupScheduleNormalPromoPresenter_Factory implements Factory<TourGroupScheduleNormalPromoPresenter> {
  private final Provider<TourGroupScheduleNormalPromoContract.View> viewProvider;

  private final Provider<IMemberPromoRepository> repositoryProvider;

  public TourGroupScheduleNormalPromoPresenter_Factory(Provider<TourGroupScheduleNormalPromoContract.View> viewProvider, Provider<IMemberPromoRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public TourGroupScheduleNormalPromoPresenter get() {    
  // There is no null check here: whatever the two providers return, null included, reaches the
  // constructor unchanged, and a new presenter is built on every call.
  return new TourGroupScheduleNormalPromoPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static Factory<TourGroupScheduleNormalPromoPresenter> create(Provider<TourGroupScheduleNormalPromoContract.View> viewProvider, Provider<IMemberPromoRepository> repositoryProvider) {  
      return new TourGroupScheduleNormalPromoPresenter_Factory(viewProvider, repositoryProvider);
  }
};
