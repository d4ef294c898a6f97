/*
 * Registers MpHomeViewModel in Hilt's view model maps under a lazy class key. BindsModule maps
 * that key to the view model type so it can be built on demand. KeyModule puts the same key into a
 * key set that marks the view model as available.
 */
package tw.com.valrovio.ui.mp.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MpHomeViewModel_HiltModules {
  private MpHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MpHomeViewModel.class)
    public abstract ViewModel binds(MpHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MpHomeViewModel.class)
    public static boolean provide() {
      // The boolean only marks the entry; the key's presence in the set is what counts.
      return true;
    }
  }
}
