/*
 * Registers MemberServicePolicyViewModel with Hilt's view model lookup. BindsModule maps its class
 * key to the injected view model, and KeyModule adds that key with the value true to the key set.
 */
package tw.com.valrovio.ui.member.member_service_policy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MemberServicePolicyViewModel_HiltModules {
  private MemberServicePolicyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MemberServicePolicyViewModel.class)
    public abstract ViewModel binds(MemberServicePolicyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MemberServicePolicyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
