/*
 * Sets the presenter field of a MemberEPaperActivity: injectMembers asks the stored Provider for a
 * presenter and passes it to the static injectPresenter, which can also be called directly.
 */
package tw.com.valrovio.ui.member.epaper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberEPaperActivity_MembersInjector implements MembersInjector<MemberEPaperActivity> {
  private final Provider<MemberEPaperPresenter> presenterProvider;

  public MemberEPaperActivity_MembersInjector(Provider<MemberEPaperPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberEPaperActivity> create(
      Provider<MemberEPaperPresenter> presenterProvider) {
    return new MemberEPaperActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberEPaperActivity instance) {
    // get() runs on every call, so whether activities share one presenter depends on the Provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MemberEPaperActivity instance, MemberEPaperPresenter presenter) {
    instance.presenter = presenter;
  }
}
