package tw.com.valrovio.ui.trip.domestic.home;

public final class TripDomesticHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static TripDomesticHomeViewModel keepFieldType;

  /**
   * Must name the same class as the BindsModule key.
   */
  public static String lazyClassKeyName = "tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeViewModel";
}
