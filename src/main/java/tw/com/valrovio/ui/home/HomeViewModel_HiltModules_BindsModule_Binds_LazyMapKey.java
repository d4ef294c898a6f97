/*
 * Records HomeViewModel's fully qualified name as the BindsModule lazy map key.
 */
package tw.com.valrovio.ui.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.home.HomeViewModel";
}
