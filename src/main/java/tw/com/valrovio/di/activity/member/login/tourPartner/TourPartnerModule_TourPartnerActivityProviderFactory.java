/*
 * Wraps the tour partner activity as its view contract. Each get call asks the activity provider
 * for an instance and passes it to the module's tourPartnerActivityProvider method. It refuses a
 * null result by throwing a NullPointerException with the message shown.
 */
package tw.com.valrovio.di.activity.member.login.tourPartner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.login.tourPartner.TourPartnerActivity;
import tw.com.valrovio.ui.member.login.tourPartner.TourPartnerContract;

public final class TourPartnerModule_TourPartnerActivityProviderFactory
    implements Factory<TourPartnerContract.View> {
  private final TourPartnerModule module;

  private final Provider<TourPartnerActivity> activityProvider;

  public TourPartnerModule_TourPartnerActivityProviderFactory(
      TourPartnerModule module, Provider<TourPartnerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TourPartnerContract.View get() {
    // The module method runs on every call and nothing is kept between calls. Whether the activity
    // is the same object each time depends only on the provider.
    return Preconditions.checkNotNull(
        module.tourPartnerActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as the constructor and exposes the result only through the Factory
   * interface.
   */
  public static Factory<TourPartnerContract.View> create(
      TourPartnerModule module, Provider<TourPartnerActivity> activityProvider) {
    return new TourPartnerModule_TourPartnerActivityProviderFactory(module, activityProvider);
  }
}
