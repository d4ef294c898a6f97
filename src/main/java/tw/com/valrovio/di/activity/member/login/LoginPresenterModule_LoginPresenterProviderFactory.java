/*
 * Produces the login presenter. On every get it requests a login view and a member repository from
 * its two providers and passes them, in that order, to the module's loginPresenterProvider method.
 * The view provider's type matches what LoginPresenterModule_LoginActivityProviderFactory
 * supplies, so the two can be linked. A null presenter from the module is turned into a
 * NullPointerException.
 */
package tw.com.valrovio.di.activity.member.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberRepository;
import tw.com.valrovio.ui.member.login.LoginContract;

public final class LoginPresenterModule_LoginPresenterProviderFactory
    implements Factory<LoginContract.LoginPresenter> {
  private final LoginPresenterModule module;

  private final Provider<LoginContract.LoginView> viewProvider;

  private final Provider<IMemberRepository> memberRepositoryProvider;

  public LoginPresenterModule_LoginPresenterProviderFactory(
      LoginPresenterModule module,
      Provider<LoginContract.LoginView> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public LoginContract.LoginPresenter get() {
    // The arguments are evaluated left to right, so the view is obtained first. An exception there
    // skips the repository request and the module call.
    return Preconditions.checkNotNull(
        module.loginPresenterProvider(viewProvider.get(), memberRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as the constructor, with the parameters in the same order.
   */
  public static Factory<LoginContract.LoginPresenter> create(
      LoginPresenterModule module,
      Provider<LoginContract.LoginView> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    return new LoginPresenterModule_LoginPresenterProviderFactory(
        module, viewProvider, memberRepositoryProvider);
  }
}
