/*
 * Registers ColaShortsViewModel with Hilt's view model lookup. BindsModule maps the view model
 * class key to the ViewModel binding. KeyModule puts a true entry under the same class key into
 * the key set map, so the key is known without building the view model.
 */
package tw.com.valrovio.ui.home.video.shorts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ColaShortsViewModel_HiltModules {
  private ColaShortsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ColaShortsViewModel.class)
    public abstract ViewModel binds(ColaShortsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ColaShortsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
