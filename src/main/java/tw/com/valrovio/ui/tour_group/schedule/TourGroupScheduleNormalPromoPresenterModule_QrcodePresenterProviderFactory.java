/*
 * Builds the promo contract's Presenter for Dagger: get resolves a View and an
 * IMemberPromoRepository from the stored providers and hands both to the module's
 * qrcodePresenterProvider method. Each get call fetches from both providers again, so the
 * presenter is only as shared as those providers make it.
 */
package tw.com.valrovio.ui.tour_group.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberPromoRepository;

public final class TourGroupScheduleNormalPromoPresenterModule_QrcodePresenterProviderFactory implements Factory<TourGroupScheduleNormalPromoContract.Presenter> {
  private final TourGroupScheduleNormalPromoPresenterModule module;

  private final Provider<TourGroupScheduleNormalPromoContract.View> viewProvider;

  private final Provider<IMemberPromoRepository> repositoryProvider;

  public TourGroupScheduleNormalPromoPresenterModule_QrcodePresenterProviderFactory(TourGroupScheduleNormalPromoPresenterModule module, Provider<TourGroupScheduleNormalPromoContract.View> viewProvider, Provider<IMemberPromoRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public TourGroupScheduleNormalPromoContract.Presenter get() {    
  // A null from the module method becomes a NullPointerException carrying this message, rather
  // than a null presenter being handed on.
  return Preconditions.checkNotNull(
        module.qrcodePresenterProvider(viewProvider.get(), repositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TourGroupScheduleNormalPromoContract.Presenter> create(TourGroupScheduleNormalPromoPresenterModule module, Provider<TourGroupScheduleNormalPromoContract.View> viewProvider, Provider<IMemberPromoRepository> repositoryProvider) {  
      return new TourGroupScheduleNormalPromoPresenterModule_QrcodePresenterProviderFactory(module, viewProvider, repositoryProvider);
  }
};
