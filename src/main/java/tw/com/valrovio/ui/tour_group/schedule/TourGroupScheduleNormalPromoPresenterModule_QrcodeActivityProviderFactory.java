/*
 * Supplies the promo contract's View for Dagger by taking a TourGroupScheduleActivity from its
 * provider and passing it to the module's qrcodeActivityProvider method. The module and provider
 * are fixed at construction, and each get call repeats that lookup.
 */
package tw.com.valrovio.ui.tour_group.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TourGroupScheduleNormalPromoPresenterModule_QrcodeActivityProviderFactory implements Factory<TourGroupScheduleNormalPromoContract.View> {
  private final TourGroupScheduleNormalPromoPresenterModule module;

  private final Provider<TourGroupScheduleActivity> activityProvider;

  public TourGroupScheduleNormalPromoPresenterModule_QrcodeActivityProviderFactory(TourGroupScheduleNormalPromoPresenterModule module, Provider<TourGroupScheduleActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override 
  public TourGroupScheduleNormalPromoContract.View get() {    
  // checkNotNull turns a null from the module method into a NullPointerException with this
  // message, so a null result fails here instead of reaching whatever asked for the view.
  return Preconditions.checkNotNull(
        module.qrcodeActivityProvider(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TourGroupScheduleNormalPromoContract.View> create(TourGroupScheduleNormalPromoPresenterModule module, Provider<TourGroupScheduleActivity> activityProvider) {  
      return new TourGroupScheduleNormalPromoPresenterModule_QrcodeActivityProviderFactory(module, activityProvider);
  }
};
