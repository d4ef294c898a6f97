/*
 * Wires a MemberOrderDetailActivity to its MemberOrderDetailContract.Presenter: the injector keeps
 * one Provider, and each injectMembers call takes a presenter from it and passes it to
 * injectPresenter, which assigns the activity's field.
 */
package tw.com.valrovio.ui.member.order.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberOrderDetailActivity_MembersInjector implements MembersInjector<MemberOrderDetailActivity> {
  private final Provider<MemberOrderDetailContract.Presenter> presenterProvider;

  public MemberOrderDetailActivity_MembersInjector(
      Provider<MemberOrderDetailContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberOrderDetailActivity> create(
      Provider<MemberOrderDetailContract.Presenter> presenterProvider) {
    return new MemberOrderDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberOrderDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MemberOrderDetailActivity instance, MemberOrderDetailContract.Presenter presenter) {
    // The field is written directly from this class, so it must be reachable from this package and
    // cannot be private.
    instance.presenter = presenter;
  }
}
