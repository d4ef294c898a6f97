/*
 * Serves the key-set entry for MemberActionSuccessViewModel. get() boxes the result of provide(),
 * which delegates to KeyModule.provide() and so is always true. create() returns a single
 * instance, created lazily through InstanceHolder.
 */
package tw.com.valrovio.ui.member.action_success;

import dagger.internal.Factory;

public final class MemberActionSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemberActionSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemberActionSuccessViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MemberActionSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberActionSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
