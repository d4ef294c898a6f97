/*
 * Holds the binding's class key name for ColaShortsViewModel alongside a static field of that
 * type.
 */
package tw.com.valrovio.ui.home.video.shorts;

public final class ColaShortsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ColaShortsViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.home.video.shorts.ColaShortsViewModel";
}
