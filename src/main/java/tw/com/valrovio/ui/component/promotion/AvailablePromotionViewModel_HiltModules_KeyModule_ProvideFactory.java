/*
 * Supplies the constant true for KeyModule's key-set entry through Dagger's Factory interface.
 * get() boxes the result of provide(), which defers to KeyModule.provide(), and create() always
 * hands back one shared instance.
 */
package tw.com.valrovio.ui.component.promotion;

import dagger.internal.Factory;

public final class AvailablePromotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AvailablePromotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AvailablePromotionViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AvailablePromotionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom builds the single instance only when create() first touches this class.
   */
  private static final class InstanceHolder {
    static final AvailablePromotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailablePromotionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
