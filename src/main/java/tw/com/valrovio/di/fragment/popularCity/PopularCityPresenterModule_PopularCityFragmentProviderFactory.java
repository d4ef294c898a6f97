/*
 * Supplies the popular-city view: get takes a TicketPopularCityFragment from the injected provider
 * and passes it to the module's popularCityFragmentProvider. It returns that method's result as
 * TicketPopularCityContract.View. The fragment provider is asked again on each get, so whether the
 * same fragment comes back depends on how that provider is bound.
 */
package tw.com.valrovio.di.fragment.popularCity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityContract;
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityFragment;

public final class PopularCityPresenterModule_PopularCityFragmentProviderFactory implements Factory<TicketPopularCityContract.View> {
  private final PopularCityPresenterModule module;

  private final Provider<TicketPopularCityFragment> fragmentProvider;

  public PopularCityPresenterModule_PopularCityFragmentProviderFactory(PopularCityPresenterModule module, Provider<TicketPopularCityFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TicketPopularCityContract.View get() {
    // If the module method returns null, this throws with the given message instead of handing
    // null on to whoever injects the view.
    return Preconditions.checkNotNull(
        module.popularCityFragmentProvider(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketPopularCityContract.View> create(PopularCityPresenterModule module, Provider<TicketPopularCityFragment> fragmentProvider) {
    return new PopularCityPresenterModule_PopularCityFragmentProviderFactory(module, fragmentProvider);
  }
}
