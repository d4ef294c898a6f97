/*
 * Adapts the MemberPromoFragment from fragmentProvider into a MemberPromoContract.View through the
 * module's memberPromoFragmentProvider method. This lets a fragment meet the same View contract
 * that the activity-side module meets with an activity.
 */
package tw.com.valrovio.di.activity.member.promo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.promo.MemberPromoContract;
import tw.com.valrovio.ui.member.promo.MemberPromoFragment;

public final class MemberPromoFragmentPresenterModule_MemberPromoFragmentProviderFactory
    implements Factory<MemberPromoContract.View> {
  private final MemberPromoFragmentPresenterModule module;

  private final Provider<MemberPromoFragment> fragmentProvider;

  public MemberPromoFragmentPresenterModule_MemberPromoFragmentProviderFactory(
      MemberPromoFragmentPresenterModule module,
      Provider<MemberPromoFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MemberPromoContract.View get() {
    // Each get fetches the fragment and calls the module again. A null view is rejected by
    // checkNotNull with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.memberPromoFragmentProvider(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberPromoContract.View> create(
      MemberPromoFragmentPresenterModule module,
      Provider<MemberPromoFragment> fragmentProvider) {
    return new MemberPromoFragmentPresenterModule_MemberPromoFragmentProviderFactory(
        module, fragmentProvider);
  }
}
