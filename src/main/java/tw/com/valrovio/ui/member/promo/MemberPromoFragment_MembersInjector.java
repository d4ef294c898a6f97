/*
 * Assigns a MemberPromoContract.Presenter to an existing MemberPromoFragment's presenter field,
 * drawing it from a provider held since construction.
 */
package tw.com.valrovio.ui.member.promo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberPromoFragment_MembersInjector
    implements MembersInjector<MemberPromoFragment> {
  private final Provider<MemberPromoContract.Presenter> presenterProvider;

  public MemberPromoFragment_MembersInjector(
      Provider<MemberPromoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberPromoFragment> create(
      Provider<MemberPromoContract.Presenter> presenterProvider) {
    return new MemberPromoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberPromoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and independent of any provider, so callers already holding a presenter can set the
   * field without building an injector; the field is written as is, with no null check.
   */
  public static void injectPresenter(
      MemberPromoFragment instance, MemberPromoContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
