/*
 * Injects a MemberModifyDataContract.Presenter into a MemberModifyDataActivity; create and the
 * constructor store one Provider, and injectMembers fetches from it and delegates to the static
 * injectPresenter.
 */
package tw.com.valrovio.ui.member.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberModifyDataActivity_MembersInjector implements MembersInjector<MemberModifyDataActivity> {
  private final Provider<MemberModifyDataContract.Presenter> presenterProvider;

  public MemberModifyDataActivity_MembersInjector(
      Provider<MemberModifyDataContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberModifyDataActivity> create(
      Provider<MemberModifyDataContract.Presenter> presenterProvider) {
    return new MemberModifyDataActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberModifyDataActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter obtained elsewhere can be set without building this injector; it stores
   * whatever it is given, null included.
   */
  public static void injectPresenter(
      MemberModifyDataActivity instance, MemberModifyDataContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
