/*
 * Creates LoginPresenter objects from a LoginView Provider and an IMemberRepository Provider held
 * since construction; create wraps the constructor so callers get it typed as a Factory.
 */
package tw.com.valrovio.ui.member.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberRepository;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.LoginView> viewProvider;

  private final Provider<IMemberRepository> memberRepositoryProvider;

  public LoginPresenter_Factory(
      Provider<LoginContract.LoginView> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // A fresh presenter is built on every get(), with the view and the repository each drawn from
    // its Provider at that moment.
    return new LoginPresenter(viewProvider.get(), memberRepositoryProvider.get());
  }

  public static Factory<LoginPresenter> create(
      Provider<LoginContract.LoginView> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    return new LoginPresenter_Factory(viewProvider, memberRepositoryProvider);
  }
}
