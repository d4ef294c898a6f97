/*
 * Builds the popular-city presenter: get resolves a view and an ICityRepository from their
 * providers, passes both to the module's popularCityPresenterProvider and returns the non-null
 * result. The view provider yields the same type that the fragment factory in this package
 * returns. The repository type matches RepositoryModule_CityRepositoryProviderFactory's output.
 * Nothing is cached here, so each get produces a fresh module call.
 */
package tw.com.valrovio.di.fragment.popularCity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ICityRepository;
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityContract;

public final class PopularCityPresenterModule_PopularCityPresenterProviderFactory implements Factory<TicketPopularCityContract.Presenter> {
  private final PopularCityPresenterModule module;

  private final Provider<TicketPopularCityContract.View> viewProvider;

  private final Provider<ICityRepository> cityRepositoryProvider;

  public PopularCityPresenterModule_PopularCityPresenterProviderFactory(PopularCityPresenterModule module, Provider<TicketPopularCityContract.View> viewProvider, Provider<ICityRepository> cityRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public TicketPopularCityContract.Presenter get() {
    // Java evaluates arguments left to right, so the view is fetched before the repository. A null
    // presenter throws here rather than being injected.
    return Preconditions.checkNotNull(
        module.popularCityPresenterProvider(viewProvider.get(), cityRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketPopularCityContract.Presenter> create(PopularCityPresenterModule module, Provider<TicketPopularCityContract.View> viewProvider, Provider<ICityRepository> cityRepositoryProvider) {
    return new PopularCityPresenterModule_PopularCityPresenterProviderFactory(module, viewProvider, cityRepositoryProvider);
  }
}
