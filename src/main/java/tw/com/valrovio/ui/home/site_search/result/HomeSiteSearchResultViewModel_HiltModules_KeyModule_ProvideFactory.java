/*
 * Supplies the key set entry for the search result view model as a Dagger Factory of Boolean,
 * delegating to KeyModule.provide.
 */
package tw.com.valrovio.ui.home.site_search.result;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeSiteSearchResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // The factory holds no state, so every call returns one shared instance.
  public static HomeSiteSearchResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeSiteSearchResultViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building INSTANCE until create first reads it.
  private static final class InstanceHolder {
    static final HomeSiteSearchResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeSiteSearchResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
