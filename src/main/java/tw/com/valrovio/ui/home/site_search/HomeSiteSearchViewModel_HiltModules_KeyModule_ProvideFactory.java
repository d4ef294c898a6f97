/*
 * Supplies the constant true for KeyModule's key-set entry through Dagger's Factory interface.
 * get() boxes what provide() returns, and create() always returns one shared instance.
 */
package tw.com.valrovio.ui.home.site_search;

import dagger.internal.Factory;

public final class HomeSiteSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeSiteSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return HomeSiteSearchViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeSiteSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates the single instance only when create() first reaches it.
   */
  private static final class InstanceHolder {
    static final HomeSiteSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeSiteSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
