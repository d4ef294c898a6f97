/*
 * Assigns a MemberPaxContract.Presenter to a MemberPaxActivity, taking it from the Provider held
 * by the injector; create offers the same construction as a static call typed as MembersInjector.
 */
package tw.com.valrovio.ui.member.pax;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberPaxActivity_MembersInjector implements MembersInjector<MemberPaxActivity> {
  /**
   * Set once at construction and final, so one injector always reads the same Provider.
   */
  private final Provider<MemberPaxContract.Presenter> presenterProvider;

  public MemberPaxActivity_MembersInjector(
      Provider<MemberPaxContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberPaxActivity> create(
      Provider<MemberPaxContract.Presenter> presenterProvider) {
    return new MemberPaxActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberPaxActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MemberPaxActivity instance, MemberPaxContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
