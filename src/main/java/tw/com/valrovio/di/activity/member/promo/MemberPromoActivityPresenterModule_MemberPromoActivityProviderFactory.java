/*
 * Adapts the MemberPromoActivity from activityProvider into a MemberPromoContract.View through the
 * module's memberPromoActivityProvider method. It returns a non-null view on each get.
 */
package tw.com.valrovio.di.activity.member.promo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.promo.MemberPromoActivity;
import tw.com.valrovio.ui.member.promo.MemberPromoContract;

public final class MemberPromoActivityPresenterModule_MemberPromoActivityProviderFactory
    implements Factory<MemberPromoContract.View> {
  private final MemberPromoActivityPresenterModule module;

  private final Provider<MemberPromoActivity> activityProvider;

  public MemberPromoActivityPresenterModule_MemberPromoActivityProviderFactory(
      MemberPromoActivityPresenterModule module,
      Provider<MemberPromoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MemberPromoContract.View get() {
    // The activity is resolved inside get rather than in the constructor, which defers it until a
    // view is actually requested. A null from the module ends in a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.memberPromoActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut for the constructor; it stores the arguments without checking them for null.
   */
  public static Factory<MemberPromoContract.View> create(
      MemberPromoActivityPresenterModule module,
      Provider<MemberPromoActivity> activityProvider) {
    return new MemberPromoActivityPresenterModule_MemberPromoActivityProviderFactory(
        module, activityProvider);
  }
}
