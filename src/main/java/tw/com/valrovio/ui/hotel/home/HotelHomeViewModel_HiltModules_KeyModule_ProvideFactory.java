/*
 * Supplies the key-set entry for HotelHomeViewModel: get() and provide() both return
 * KeyModule.provide(), which is always true. create() returns one shared instance, built when
 * InstanceHolder is first initialized.
 */
package tw.com.valrovio.ui.hotel.home;

import dagger.internal.Factory;

public final class HotelHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HotelHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HotelHomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HotelHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HotelHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
