/*
 * Creates the all-place presenter for Dagger: get() pulls the view and the city repository from
 * their providers and passes both to the module's presenter method. Its view input has the same
 * type that the all-place fragment factory in this package produces.
 */
package tw.com.valrovio.di.fragment.allPlace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.ICityRepository;
import tw.com.valrovio.ui.ticket.city.all.TicketAllPlaceContract;

public final class AllPlacePresenterModule_AllPlacePresenterProviderFactory implements Factory<TicketAllPlaceContract.Presenter> {
  private final AllPlacePresenterModule module;

  private final Provider<TicketAllPlaceContract.View> viewProvider;

  private final Provider<ICityRepository> cityRepositoryProvider;

  public AllPlacePresenterModule_AllPlacePresenterProviderFactory(AllPlacePresenterModule module,
      Provider<TicketAllPlaceContract.View> viewProvider,
      Provider<ICityRepository> cityRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  /**
   * Resolves the view first, then the repository, on every call, with no stored result; a null
   * presenter from the module becomes a NullPointerException with the message shown.
   */
  @Override
  public TicketAllPlaceContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.allPlacePresenterProvider(viewProvider.get(), cityRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketAllPlaceContract.Presenter> create(AllPlacePresenterModule module,
      Provider<TicketAllPlaceContract.View> viewProvider,
      Provider<ICityRepository> cityRepositoryProvider) {
    return new AllPlacePresenterModule_AllPlacePresenterProviderFactory(module, viewProvider, cityRepositoryProvider);
  }
}
