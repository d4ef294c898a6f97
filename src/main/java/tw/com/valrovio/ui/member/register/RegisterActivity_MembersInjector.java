/*
 * Sets the presenter field of a RegisterActivity to a RegisterContract.RegisterPresenter taken
 * from a provider, as a step that runs on an activity that is already built.
 */
package tw.com.valrovio.ui.member.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterContract.RegisterPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(
      Provider<RegisterContract.RegisterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterContract.RegisterPresenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RegisterActivity instance, RegisterContract.RegisterPresenter presenter) {
    // Plain field assignment with no checks, so any earlier presenter on the activity is replaced.
    instance.presenter = presenter;
  }
}
