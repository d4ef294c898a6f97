/*
 * Holds the binding's class key as a string, which must match HotelHomeViewModel's full name.
 */
package tw.com.valrovio.ui.hotel.home;

public final class HotelHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HotelHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.hotel.home.HotelHomeViewModel";
}
