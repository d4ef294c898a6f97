/*
 * Declares one method for injecting dependencies into a TripDomesticHomeActivity.
 */
package tw.com.valrovio.ui.trip.domestic.home;

public interface TripDomesticHomeActivity_GeneratedInjector {
  void injectTripDomesticHomeActivity(TripDomesticHomeActivity tripDomesticHomeActivity);
}
