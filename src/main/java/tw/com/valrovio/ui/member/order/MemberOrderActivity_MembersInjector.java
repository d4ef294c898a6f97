/*
 * Puts a MemberOrderContract.Presenter into a MemberOrderActivity's presenter field, drawing it
 * from the Provider passed to the constructor or to the static create.
 */
package tw.com.valrovio.ui.member.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberOrderActivity_MembersInjector implements MembersInjector<MemberOrderActivity> {
  private final Provider<MemberOrderContract.Presenter> presenterProvider;

  public MemberOrderActivity_MembersInjector(
      Provider<MemberOrderContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberOrderActivity> create(
      Provider<MemberOrderContract.Presenter> presenterProvider) {
    return new MemberOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberOrderActivity instance) {
    // Fetching happens inside injectMembers, not at construction, so the Provider is not queried
    // until an activity is actually injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MemberOrderActivity instance, MemberOrderContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
