/*
 * Registers TripDomesticHomeViewModel in Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the view model, bound as a ViewModel. KeyModule adds the same
 * class key to the map's key set.
 */
package tw.com.valrovio.ui.trip.domestic.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TripDomesticHomeViewModel_HiltModules {
  private TripDomesticHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TripDomesticHomeViewModel.class)
    public abstract ViewModel binds(TripDomesticHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks the key as present in the key set.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TripDomesticHomeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
