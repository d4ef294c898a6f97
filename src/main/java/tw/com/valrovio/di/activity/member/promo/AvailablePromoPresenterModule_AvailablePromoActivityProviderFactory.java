/*
 * Supplies the AvailablePromoContract.View on every get. It passes the AvailablePromoActivity from
 * activityProvider to the module's availablePromoActivityProvider method and fails fast on a null
 * result.
 */
package tw.com.valrovio.di.activity.member.promo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.promo.AvailablePromoContract;
import tw.com.valrovio.ui.member.promo.promo.AvailablePromoActivity;

public final class AvailablePromoPresenterModule_AvailablePromoActivityProviderFactory
    implements Factory<AvailablePromoContract.View> {
  private final AvailablePromoPresenterModule module;

  private final Provider<AvailablePromoActivity> activityProvider;

  public AvailablePromoPresenterModule_AvailablePromoActivityProviderFactory(
      AvailablePromoPresenterModule module,
      Provider<AvailablePromoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AvailablePromoContract.View get() {
    // Nothing is cached here: each call asks the provider again and calls the module again. Two
    // calls may therefore give distinct objects unless the provider or module reuses one. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.availablePromoActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvailablePromoContract.View> create(
      AvailablePromoPresenterModule module,
      Provider<AvailablePromoActivity> activityProvider) {
    return new AvailablePromoPresenterModule_AvailablePromoActivityProviderFactory(
        module, activityProvider);
  }
}
