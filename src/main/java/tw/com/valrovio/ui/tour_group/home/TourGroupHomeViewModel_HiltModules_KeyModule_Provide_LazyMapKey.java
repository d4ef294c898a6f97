package tw.com.valrovio.ui.tour_group.home;

public final class TourGroupHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static TourGroupHomeViewModel keepFieldType;

  /**
   * Must name the same class as the BindsModule key, or the two map entries fall out of step.
   */
  public static String lazyClassKeyName = "tw.com.valrovio.ui.tour_group.home.TourGroupHomeViewModel";
}
