package tw.com.valrovio.ui.trip.domestic.home;

public final class TripDomesticHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static TripDomesticHomeViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of TripDomesticHomeViewModel, or the lazy key does not
   * match.
   */
  public static String lazyClassKeyName = "tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeViewModel";
}
