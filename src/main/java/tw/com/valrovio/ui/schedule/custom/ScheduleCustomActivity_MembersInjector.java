/*
 * Gives a ScheduleCustomActivity its presenter. The stored provider is asked for one instance on
 * each injectMembers call, and that instance is written into the activity's presenter field
 * through the static injectPresenter.
 */
package tw.com.valrovio.ui.schedule.custom;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCustomActivity_MembersInjector
  implements MembersInjector<ScheduleCustomActivity>
{
  private final Provider<ScheduleCustomContract.Presenter> presenterProvider;
  
  public ScheduleCustomActivity_MembersInjector(Provider<ScheduleCustomContract.Presenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }
  
  /**
   * Does the same as the public constructor but returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ScheduleCustomActivity> create(Provider<ScheduleCustomContract.Presenter> provider)
  {
    return new ScheduleCustomActivity_MembersInjector(provider);
  }
  
  @Override
  public void injectMembers(ScheduleCustomActivity activity)
  {
    injectPresenter(activity, this.presenterProvider.get());
  }
  
  public static void injectPresenter(ScheduleCustomActivity activity, ScheduleCustomContract.Presenter presenter)
  {
    activity.presenter = presenter;
  }
}
