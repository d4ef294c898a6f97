/*
 * Supplies the main screen's View by taking a MainActivity from activityProvider and passing it to
 * the module's mainActivityProvider on each get, rejecting a null result.
 */
package tw.com.valrovio.di.activity.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.MainActivity;
import tw.com.valrovio.ui.MainContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenterModule_MainActivityProviderFactory implements Factory<MainContract.View> {
  private final MainPresenterModule module;

  private final Provider<MainActivity> activityProvider;

  public MainPresenterModule_MainActivityProviderFactory(MainPresenterModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainContract.View get() {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // get never returns null.
    return Preconditions.checkNotNull(module.mainActivityProvider(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.View> create(MainPresenterModule module,
      Provider<MainActivity> activityProvider) {
    return new MainPresenterModule_MainActivityProviderFactory(module, activityProvider);
  }
}
