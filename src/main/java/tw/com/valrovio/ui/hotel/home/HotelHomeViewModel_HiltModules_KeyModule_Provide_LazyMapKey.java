/*
 * Holds the key-set entry's class key as a string matching HotelHomeViewModel's full name.
 */
package tw.com.valrovio.ui.hotel.home;

public final class HotelHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HotelHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.hotel.home.HotelHomeViewModel";
}
