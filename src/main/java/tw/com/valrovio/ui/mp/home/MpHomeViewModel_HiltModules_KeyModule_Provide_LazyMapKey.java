/*
 * Pairs MpHomeViewModel's class name with a typed field for the KeyModule map key.
 */
package tw.com.valrovio.ui.mp.home;

public final class MpHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MpHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.mp.home.MpHomeViewModel";
}
