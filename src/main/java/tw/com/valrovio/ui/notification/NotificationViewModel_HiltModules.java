/*
 * Registers NotificationViewModel in Hilt's view model maps under a lazy class key. BindsModule
 * maps the key to the view model type so it can be created on request. KeyModule adds the same key
 * to a key set marking it as available.
 */
package tw.com.valrovio.ui.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NotificationViewModel.class)
    public abstract ViewModel binds(NotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(NotificationViewModel.class)
    public static boolean provide() {
      // The boolean only marks the entry; the key's presence is what matters.
      return true;
    }
  }
}
