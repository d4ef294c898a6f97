/*
 * Records the site search view model's fully qualified name as the KeyModule lazy map key.
 */
package tw.com.valrovio.ui.home.site_search;

public final class HomeSiteSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeSiteSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.home.site_search.HomeSiteSearchViewModel";
}
