/*
 * Gives a ModifyPasswordActivity its ModifyPasswordContract.Presenter: the Provider saved by the
 * constructor is read in injectMembers and the result is stored through the static
 * injectPresenter.
 */
package tw.com.valrovio.ui.member.password.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordActivity_MembersInjector implements MembersInjector<ModifyPasswordActivity> {
  private final Provider<ModifyPasswordContract.Presenter> presenterProvider;

  public ModifyPasswordActivity_MembersInjector(
      Provider<ModifyPasswordContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyPasswordActivity> create(
      Provider<ModifyPasswordContract.Presenter> presenterProvider) {
    return new ModifyPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordActivity instance) {
    // If the Provider's get() throws, the exception propagates and the field stays unchanged,
    // since the assignment only happens afterwards.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ModifyPasswordActivity instance, ModifyPasswordContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
