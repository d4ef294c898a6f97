/*
 * Assembles the tour partner presenter from a view contract and a tour partner repository. Both
 * come from providers on each get call and go to the module's tourPartnerPresenterProvider method.
 * The view type matches what TourPartnerModule_TourPartnerActivityProviderFactory yields, so it
 * can supply the view input. Unlike the member screens, the repository here is
 * ITourPartnerRepository. A null presenter triggers a NullPointerException.
 */
package tw.com.valrovio.di.activity.member.login.tourPartner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ITourPartnerRepository;
import tw.com.valrovio.ui.member.login.tourPartner.TourPartnerContract;

public final class TourPartnerModule_TourPartnerPresenterProviderFactory
    implements Factory<TourPartnerContract.Presenter> {
  private final TourPartnerModule module;

  private final Provider<TourPartnerContract.View> viewProvider;

  private final Provider<ITourPartnerRepository> repositoryProvider;

  public TourPartnerModule_TourPartnerPresenterProviderFactory(
      TourPartnerModule module,
      Provider<TourPartnerContract.View> viewProvider,
      Provider<ITourPartnerRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TourPartnerContract.Presenter get() {
    // Left-to-right evaluation fetches the view before the repository. A failing view provider
    // therefore means the repository provider is never touched.
    return Preconditions.checkNotNull(
        module.tourPartnerPresenterProvider(viewProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as the constructor and takes the view and repository providers in the same
   * order.
   */
  public static Factory<TourPartnerContract.Presenter> create(
      TourPartnerModule module,
      Provider<TourPartnerContract.View> viewProvider,
      Provider<ITourPartnerRepository> repositoryProvider) {
    return new TourPartnerModule_TourPartnerPresenterProviderFactory(
        module, viewProvider, repositoryProvider);
  }
}
