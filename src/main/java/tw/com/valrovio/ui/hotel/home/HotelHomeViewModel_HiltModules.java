/*
 * Registers HotelHomeViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule maps the class key to the injected view model, and KeyModule adds the same key with
 * the value true to the key set.
 */
package tw.com.valrovio.ui.hotel.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HotelHomeViewModel_HiltModules {
  private HotelHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(HotelHomeViewModel.class)
    public abstract ViewModel binds(HotelHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(HotelHomeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
