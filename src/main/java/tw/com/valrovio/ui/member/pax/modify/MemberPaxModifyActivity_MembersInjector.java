/*
 * Sets the presenter of a MemberPaxModifyActivity from a Provider of
 * MemberPaxModifyContract.Presenter kept since construction; injectMembers resolves the Provider
 * and delegates the field assignment to the static injectPresenter.
 */
package tw.com.valrovio.ui.member.pax.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberPaxModifyActivity_MembersInjector implements MembersInjector<MemberPaxModifyActivity> {
  private final Provider<MemberPaxModifyContract.Presenter> presenterProvider;

  public MemberPaxModifyActivity_MembersInjector(
      Provider<MemberPaxModifyContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberPaxModifyActivity> create(
      Provider<MemberPaxModifyContract.Presenter> presenterProvider) {
    return new MemberPaxModifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberPaxModifyActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Only this one field is touched; the activity's other members are left as they are.
   */
  public static void injectPresenter(
      MemberPaxModifyActivity instance, MemberPaxModifyContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
