/*
 * Holds MainViewModel's class name as the lazy map key for KeyModule.provide.
 */
package tw.com.valrovio.ui;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.MainViewModel";
}
