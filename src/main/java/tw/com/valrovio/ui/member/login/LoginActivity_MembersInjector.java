/*
 * Sets the presenter field of a LoginActivity: injectMembers takes one
 * LoginContract.LoginPresenter from the stored Provider and hands it to the static
 * injectPresenter, which writes it straight into the field.
 */
package tw.com.valrovio.ui.member.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginContract.LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      LoginActivity instance, LoginContract.LoginPresenter presenter) {
    // Plain field write, so any presenter already there is replaced.
    instance.presenter = presenter;
  }
}
