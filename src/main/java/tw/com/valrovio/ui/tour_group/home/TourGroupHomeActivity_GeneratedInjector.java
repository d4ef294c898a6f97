/*
 * Declares one method for injecting dependencies into a TourGroupHomeActivity.
 */
package tw.com.valrovio.ui.tour_group.home;

public interface TourGroupHomeActivity_GeneratedInjector {
  void injectTourGroupHomeActivity(TourGroupHomeActivity tourGroupHomeActivity);
}
