/*
 * Turns a DmActivity into the DmContract.View needed by the DM presenter. get() fetches the
 * activity, passes it through the module's dmActivityProvider method and checks the result for
 * null.
 */
package tw.com.valrovio.di.activity.ticket.dm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.dm.DmActivity;
import tw.com.valrovio.ui.dm.DmContract;

@SuppressWarnings("ALL")
public final class DmPresenterModule_DmActivityProviderFactory implements Factory<DmContract.View> {
  private final DmPresenterModule module;

  private final Provider<DmActivity> activityProvider;

  public DmPresenterModule_DmActivityProviderFactory(
      DmPresenterModule module, Provider<DmActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DmContract.View get() {
    return Preconditions.checkNotNull(
        module.dmActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; each call makes a separate factory that shares the
   * given module and provider.
   */
  public static Factory<DmContract.View> create(
      DmPresenterModule module, Provider<DmActivity> activityProvider) {
    return new DmPresenterModule_DmActivityProviderFactory(module, activityProvider);
  }
}
