/*
 * Supplies MpHomeViewModel's key-set marker through one shared factory instance; get and provide
 * both delegate to KeyModule.provide.
 */
package tw.com.valrovio.ui.mp.home;

import dagger.internal.Factory;

public final class MpHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MpHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MpHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds the single instance lazily, on the first create call, through class
   * initialization.
   */
  private static final class InstanceHolder {
    static final MpHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MpHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
