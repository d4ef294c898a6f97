/*
 * Produces the AvailablePromoContract.Presenter from a view and an IMemberPromoRepository. The
 * three fields are set once by the constructor or create and read on each get. Neither provider is
 * touched until get runs, so building the factory does not create the view or the repository.
 */
package tw.com.valrovio.di.activity.member.promo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberPromoRepository;
import tw.com.valrovio.ui.member.promo.AvailablePromoContract;

public final class AvailablePromoPresenterModule_AvailablePromoPresenterProviderFactory
    implements Factory<AvailablePromoContract.Presenter> {
  private final AvailablePromoPresenterModule module;

  private final Provider<AvailablePromoContract.View> viewProvider;

  private final Provider<IMemberPromoRepository> memberPromoRepositoryProvider;

  public AvailablePromoPresenterModule_AvailablePromoPresenterProviderFactory(
      AvailablePromoPresenterModule module,
      Provider<AvailablePromoContract.View> viewProvider,
      Provider<IMemberPromoRepository> memberPromoRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.memberPromoRepositoryProvider = memberPromoRepositoryProvider;
  }

  @Override
  public AvailablePromoContract.Presenter get() {
    // The view provider is called first, then the repository provider, and their results go
    // straight into the module method. If that method yields null, checkNotNull throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.availablePromoPresenterProvider(
            viewProvider.get(), memberPromoRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvailablePromoContract.Presenter> create(
      AvailablePromoPresenterModule module,
      Provider<AvailablePromoContract.View> viewProvider,
      Provider<IMemberPromoRepository> memberPromoRepositoryProvider) {
    return new AvailablePromoPresenterModule_AvailablePromoPresenterProviderFactory(
        module, viewProvider, memberPromoRepositoryProvider);
  }
}
