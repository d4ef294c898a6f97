/*
 * Registers TicketHomeViewModel in Hilt's view model maps under a lazy class key. BindsModule maps
 * that key to the view model type so it can be built on demand. KeyModule places the same key into
 * a key set marking the view model as available.
 */
package tw.com.valrovio.ui.ticket.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TicketHomeViewModel_HiltModules {
  private TicketHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TicketHomeViewModel.class)
    public abstract ViewModel binds(TicketHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TicketHomeViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is a fixed marker.
      return true;
    }
  }
}
