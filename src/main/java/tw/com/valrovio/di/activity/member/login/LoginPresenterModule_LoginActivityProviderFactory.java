/*
 * Adapts the login activity to the login view contract. Each get call fetches an activity and
 * passes it through the module's loginActivityProvider method. A null return fails with a
 * NullPointerException carrying the shown message.
 */
package tw.com.valrovio.di.activity.member.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.login.LoginActivity;
import tw.com.valrovio.ui.member.login.LoginContract;

public final class LoginPresenterModule_LoginActivityProviderFactory
    implements Factory<LoginContract.LoginView> {
  private final LoginPresenterModule module;

  private final Provider<LoginActivity> activityProvider;

  public LoginPresenterModule_LoginActivityProviderFactory(
      LoginPresenterModule module, Provider<LoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginContract.LoginView get() {
    // Nothing is stored between calls, so each get runs the module method again on a freshly
    // requested activity.
    return Preconditions.checkNotNull(
        module.loginActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as the constructor and returns the object as the Factory interface.
   */
  public static Factory<LoginContract.LoginView> create(
      LoginPresenterModule module, Provider<LoginActivity> activityProvider) {
    return new LoginPresenterModule_LoginActivityProviderFactory(module, activityProvider);
  }
}
