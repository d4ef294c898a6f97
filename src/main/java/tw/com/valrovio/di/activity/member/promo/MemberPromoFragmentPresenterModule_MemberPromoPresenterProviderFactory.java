/*
 * Builds the MemberPromoContract.Presenter for the fragment-side module from a view and an
 * IMemberPromoRepository, which is held here in the field repositoryProvider. Construction only
 * stores the providers, and the presenter is made on each get.
 */
package tw.com.valrovio.di.activity.member.promo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberPromoRepository;
import tw.com.valrovio.ui.member.promo.MemberPromoContract;

public final class MemberPromoFragmentPresenterModule_MemberPromoPresenterProviderFactory
    implements Factory<MemberPromoContract.Presenter> {
  private final MemberPromoFragmentPresenterModule module;

  private final Provider<MemberPromoContract.View> viewProvider;

  private final Provider<IMemberPromoRepository> repositoryProvider;

  public MemberPromoFragmentPresenterModule_MemberPromoPresenterProviderFactory(
      MemberPromoFragmentPresenterModule module,
      Provider<MemberPromoContract.View> viewProvider,
      Provider<IMemberPromoRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MemberPromoContract.Presenter get() {
    // The view is requested before the repository, then both go to memberPromoPresenterProvider. A
    // null presenter makes checkNotNull throw NullPointerException with the message shown instead
    // of returning null.
    return Preconditions.checkNotNull(
        module.memberPromoPresenterProvider(viewProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its three arguments to the constructor without null checks.
   */
  public static Factory<MemberPromoContract.Presenter> create(
      MemberPromoFragmentPresenterModule module,
      Provider<MemberPromoContract.View> viewProvider,
      Provider<IMemberPromoRepository> repositoryProvider) {
    return new MemberPromoFragmentPresenterModule_MemberPromoPresenterProviderFactory(
        module, viewProvider, repositoryProvider);
  }
}
