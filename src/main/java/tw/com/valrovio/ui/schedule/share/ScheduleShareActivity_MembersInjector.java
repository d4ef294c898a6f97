/*
 * Provides a ScheduleShareActivity with its presenter. On each injectMembers call one presenter is
 * fetched from the held provider and stored, via injectPresenter, in the activity's
 * package-visible field.
 */
package tw.com.valrovio.ui.schedule.share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleShareActivity_MembersInjector
  implements MembersInjector<ScheduleShareActivity>
{
  private final Provider<ScheduleShareContract.Presenter> presenterProvider;
  
  public ScheduleShareActivity_MembersInjector(Provider<ScheduleShareContract.Presenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<ScheduleShareActivity> create(Provider<ScheduleShareContract.Presenter> provider)
  {
    return new ScheduleShareActivity_MembersInjector(provider);
  }
  
  @Override
  public void injectMembers(ScheduleShareActivity activity)
  {
    injectPresenter(activity, this.presenterProvider.get());
  }
  
  /**
   * Neither argument is checked. A null activity throws NullPointerException at the field write,
   * while a null presenter is simply stored.
   */
  public static void injectPresenter(ScheduleShareActivity activity, ScheduleShareContract.Presenter presenter)
  {
    activity.presenter = presenter;
  }
}
