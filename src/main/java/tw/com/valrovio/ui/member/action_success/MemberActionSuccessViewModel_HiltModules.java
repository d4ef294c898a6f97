/*
 * Registers MemberActionSuccessViewModel with Hilt's view model lookup. BindsModule puts the view
 * model into a map under its class key, and KeyModule adds that same key with the value true to
 * the key set.
 */
package tw.com.valrovio.ui.member.action_success;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MemberActionSuccessViewModel_HiltModules {
  private MemberActionSuccessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MemberActionSuccessViewModel.class)
    public abstract ViewModel binds(MemberActionSuccessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MemberActionSuccessViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
