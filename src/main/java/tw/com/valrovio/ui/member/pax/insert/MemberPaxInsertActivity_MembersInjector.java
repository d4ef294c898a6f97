/*
 * Injects a MemberPaxInsertContract.Presenter into a MemberPaxInsertActivity: the constructor
 * stores a Provider, injectMembers pulls one presenter from it per call, and injectPresenter
 * writes that presenter into the activity's field.
 */
package tw.com.valrovio.ui.member.pax.insert;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberPaxInsertActivity_MembersInjector implements MembersInjector<MemberPaxInsertActivity> {
  private final Provider<MemberPaxInsertContract.Presenter> presenterProvider;

  public MemberPaxInsertActivity_MembersInjector(
      Provider<MemberPaxInsertContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberPaxInsertActivity> create(
      Provider<MemberPaxInsertContract.Presenter> presenterProvider) {
    return new MemberPaxInsertActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberPaxInsertActivity instance) {
    // The activity instance is not checked here, so passing null fails with a NullPointerException
    // at the field write.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MemberPaxInsertActivity instance, MemberPaxInsertContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
