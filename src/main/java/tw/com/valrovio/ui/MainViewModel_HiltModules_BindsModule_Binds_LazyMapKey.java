/*
 * Holds MainViewModel's class name as the lazy map key for BindsModule.binds.
 */
package tw.com.valrovio.ui;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.MainViewModel";
}
