/*
 * Supplies KeyModule's key-set entry for TourGroupHomeViewModel as a Dagger factory. Both get and
 * provide delegate to KeyModule.provide, which returns true.
 */
package tw.com.valrovio.ui.tour_group.home;

import dagger.internal.Factory;

public final class TourGroupHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TourGroupHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TourGroupHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory holds no state, so this holder lets every create call share one instance, built
   * when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final TourGroupHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TourGroupHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
