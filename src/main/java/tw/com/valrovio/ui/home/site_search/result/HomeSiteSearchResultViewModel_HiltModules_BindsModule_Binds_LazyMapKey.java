/*
 * Pairs the lazy class key's name string with a static field whose type is
 * HomeSiteSearchResultViewModel.
 */
package tw.com.valrovio.ui.home.site_search.result;

public final class HomeSiteSearchResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeSiteSearchResultViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.home.site_search.result.HomeSiteSearchResultViewModel";
}
