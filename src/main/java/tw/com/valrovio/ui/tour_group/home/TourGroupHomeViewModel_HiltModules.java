/*
 * Registers TourGroupHomeViewModel in Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the view model, bound as a ViewModel. KeyModule adds the same
 * class key to the map's key set.
 */
package tw.com.valrovio.ui.tour_group.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TourGroupHomeViewModel_HiltModules {
  private TourGroupHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TourGroupHomeViewModel.class)
    public abstract ViewModel binds(TourGroupHomeViewModel vm);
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
    @LazyClassKey(TourGroupHomeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
