package tw.com.valrovio.ui.hotel.home;

/**
 * Calling {@link #injectHotelHomeActivity(HotelHomeActivity)} injects the fields of
 * {@link HotelHomeActivity}.
 */
public interface HotelHomeActivity_GeneratedInjector {
  /**
   * The component implementing this interface assigns each injected field of the given activity.
   */
  void injectHotelHomeActivity(HotelHomeActivity hotelHomeActivity);
}
