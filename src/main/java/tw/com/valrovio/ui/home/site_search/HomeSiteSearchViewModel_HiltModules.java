/*
 * Registers HomeSiteSearchViewModel with Hilt's view-model map under its class key. BindsModule
 * maps that key to the injected instance, while KeyModule adds the same key to a separate key set
 * with the constant value true.
 */
package tw.com.valrovio.ui.home.site_search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeSiteSearchViewModel_HiltModules {
  private HomeSiteSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(HomeSiteSearchViewModel.class)
    public abstract ViewModel binds(HomeSiteSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(HomeSiteSearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
