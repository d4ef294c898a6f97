/*
 * Assigns a ScheduleDetailActivity's presenter. The provider passed in at construction is stored,
 * and injectMembers fetches one presenter from it per call and routes it through injectPresenter,
 * whose direct field write requires the field not to be private.
 */
package tw.com.valrovio.ui.schedule.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDetailActivity_MembersInjector
  implements MembersInjector<ScheduleDetailActivity>
{
  private final Provider<ScheduleDetailContract.Presenter> presenterProvider;
  
  public ScheduleDetailActivity_MembersInjector(Provider<ScheduleDetailContract.Presenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<ScheduleDetailActivity> create(Provider<ScheduleDetailContract.Presenter> provider)
  {
    return new ScheduleDetailActivity_MembersInjector(provider);
  }
  
  @Override
  public void injectMembers(ScheduleDetailActivity activity)
  {
    // Calling this again replaces the activity's presenter with whatever the provider returns at
    // that time.
    injectPresenter(activity, this.presenterProvider.get());
  }
  
  public static void injectPresenter(ScheduleDetailActivity activity, ScheduleDetailContract.Presenter presenter)
  {
    activity.presenter = presenter;
  }
}
