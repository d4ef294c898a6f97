/*
 * Keeps the key set entry's class key name for ColaLongsViewModel beside a field of that type.
 */
package tw.com.valrovio.ui.home.video.longs;

public final class ColaLongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ColaLongsViewModel keepFieldType;

  public static String lazyClassKeyName = "tw.com.valrovio.ui.home.video.longs.ColaLongsViewModel";
}
