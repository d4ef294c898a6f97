/*
 * Declares one method for injecting dependencies into a TourGroupScheduleActivity.
 */
package tw.com.valrovio.ui.tour_group.schedule;

public interface TourGroupScheduleActivity_GeneratedInjector {
  void injectTourGroupScheduleActivity(TourGroupScheduleActivity tourGroupScheduleActivity);
}
