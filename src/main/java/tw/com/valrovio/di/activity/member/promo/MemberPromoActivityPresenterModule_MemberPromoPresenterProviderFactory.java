/*
 * Produces the MemberPromoContract.Presenter for the activity-side module by combining a
 * MemberPromoContract.View with an IMemberPromoRepository in the module's
 * memberPromoPresenterProvider method. The factory holds only references, and the view and
 * repository are obtained from their providers anew on each get.
 */
package tw.com.valrovio.di.activity.member.promo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberPromoRepository;
import tw.com.valrovio.ui.member.promo.MemberPromoContract;

public final class MemberPromoActivityPresenterModule_MemberPromoPresenterProviderFactory
    implements Factory<MemberPromoContract.Presenter> {
  private final MemberPromoActivityPresenterModule module;

  private final Provider<MemberPromoContract.View> viewProvider;

  private final Provider<IMemberPromoRepository> memberPromoRepositoryProvider;

  public MemberPromoActivityPresenterModule_MemberPromoPresenterProviderFactory(
      MemberPromoActivityPresenterModule module,
      Provider<MemberPromoContract.View> viewProvider,
      Provider<IMemberPromoRepository> memberPromoRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.memberPromoRepositoryProvider = memberPromoRepositoryProvider;
  }

  @Override
  public MemberPromoContract.Presenter get() {
    // Arguments evaluate left to right, so the view is obtained before the repository. If either
    // provider throws, the module is never called. A null presenter throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.memberPromoPresenterProvider(
            viewProvider.get(), memberPromoRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberPromoContract.Presenter> create(
      MemberPromoActivityPresenterModule module,
      Provider<MemberPromoContract.View> viewProvider,
      Provider<IMemberPromoRepository> memberPromoRepositoryProvider) {
    return new MemberPromoActivityPresenterModule_MemberPromoPresenterProviderFactory(
        module, viewProvider, memberPromoRepositoryProvider);
  }
}
