/*
 * Supplies the all-place screen's view to Dagger by passing the fragment from its provider to the
 * module method, refusing a null result.
 */
package tw.com.valrovio.di.fragment.allPlace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.ticket.city.all.TicketAllPlaceContract;
import tw.com.valrovio.ui.ticket.city.all.TicketAllPlaceFragment;

public final class AllPlacePresenterModule_AllPlaceFragmentProviderFactory implements Factory<TicketAllPlaceContract.View> {
  private final AllPlacePresenterModule module;

  private final Provider<TicketAllPlaceFragment> fragmentProvider;

  public AllPlacePresenterModule_AllPlaceFragmentProviderFactory(
      AllPlacePresenterModule module, Provider<TicketAllPlaceFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Each call re-reads the fragment provider and re-invokes the module, so whether the same
   * instance comes back depends on the provider passed in; a null from the module raises
   * NullPointerException.
   */
  @Override
  public TicketAllPlaceContract.View get() {
    return Preconditions.checkNotNull(
        module.allPlaceFragmentProvider(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketAllPlaceContract.View> create(
      AllPlacePresenterModule module, Provider<TicketAllPlaceFragment> fragmentProvider) {
    return new AllPlacePresenterModule_AllPlaceFragmentProviderFactory(module, fragmentProvider);
  }
}
