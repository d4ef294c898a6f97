/*
 * Injects a ScheduleBaseInformationActivity with its presenter. The provider given at
 * construction, or to create, is held for the injector's lifetime, and each injectMembers call
 * fetches one presenter from it and assigns it through injectPresenter to the activity's
 * non-private field.
 */
package tw.com.valrovio.ui.schedule.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleBaseInformationActivity_MembersInjector
  implements MembersInjector<ScheduleBaseInformationActivity>
{
  private final Provider<ScheduleBaseInformationContract.Presenter> presenterProvider;
  
  public ScheduleBaseInformationActivity_MembersInjector(Provider<ScheduleBaseInformationContract.Presenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<ScheduleBaseInformationActivity> create(Provider<ScheduleBaseInformationContract.Presenter> provider)
  {
    return new ScheduleBaseInformationActivity_MembersInjector(provider);
  }
  
  @Override
  public void injectMembers(ScheduleBaseInformationActivity activity)
  {
    injectPresenter(activity, this.presenterProvider.get());
  }
  
  /**
   * This is a plain field write with no null check, so passing a null presenter sets the field to
   * null.
   */
  public static void injectPresenter(ScheduleBaseInformationActivity activity, ScheduleBaseInformationContract.Presenter presenter)
  {
    activity.presenter = presenter;
  }
}
