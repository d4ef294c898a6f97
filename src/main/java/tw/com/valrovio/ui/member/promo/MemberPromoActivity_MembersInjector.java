/*
 * Fills the presenter field of an already created MemberPromoActivity from a provider, so
 * injection happens after construction rather than through a constructor.
 */
package tw.com.valrovio.ui.member.promo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberPromoActivity_MembersInjector
    implements MembersInjector<MemberPromoActivity> {
  private final Provider<MemberPromoContract.Presenter> presenterProvider;

  public MemberPromoActivity_MembersInjector(
      Provider<MemberPromoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberPromoActivity> create(
      Provider<MemberPromoContract.Presenter> presenterProvider) {
    return new MemberPromoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberPromoActivity instance) {
    // Asks the provider on every call, so injecting the same activity twice replaces its presenter
    // with whatever the provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MemberPromoActivity instance, MemberPromoContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
