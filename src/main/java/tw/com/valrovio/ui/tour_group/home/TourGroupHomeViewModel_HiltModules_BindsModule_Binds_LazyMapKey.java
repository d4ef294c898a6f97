package tw.com.valrovio.ui.tour_group.home;

public final class TourGroupHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static TourGroupHomeViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of TourGroupHomeViewModel. A move or rename that leaves
   * this string behind stops the key from matching.
   */
  public static String lazyClassKeyName = "tw.com.valrovio.ui.tour_group.home.TourGroupHomeViewModel";
}
