/*
 * Registers HomeSiteSearchResultViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule puts the view model into the map of ViewModel bindings, keyed by its class.
 * KeyModule adds a true entry under the same class key to the key set map. Both entries must carry
 * the same key for the view model to be found.
 */
package tw.com.valrovio.ui.home.site_search.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeSiteSearchResultViewModel_HiltModules {
  private HomeSiteSearchResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(HomeSiteSearchResultViewModel.class)
    public abstract ViewModel binds(HomeSiteSearchResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(HomeSiteSearchResultViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
