/*
 * Injects a ScheduleShareSendMailActivity. injectMembers gets one presenter from the provider
 * given at construction and hands it to injectPresenter, which stores it in the activity's
 * presenter field and replaces any value set before.
 */
package tw.com.valrovio.ui.schedule.share.mail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleShareSendMailActivity_MembersInjector
  implements MembersInjector<ScheduleShareSendMailActivity>
{
  /**
   * Held for the injector's whole lifetime and queried once per injection.
   */
  private final Provider<ScheduleShareSendMailContract.Presenter> presenterProvider;
  
  public ScheduleShareSendMailActivity_MembersInjector(Provider<ScheduleShareSendMailContract.Presenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<ScheduleShareSendMailActivity> create(Provider<ScheduleShareSendMailContract.Presenter> provider)
  {
    return new ScheduleShareSendMailActivity_MembersInjector(provider);
  }
  
  @Override
  public void injectMembers(ScheduleShareSendMailActivity activity)
  {
    injectPresenter(activity, this.presenterProvider.get());
  }
  
  public static void injectPresenter(ScheduleShareSendMailActivity activity, ScheduleShareSendMailContract.Presenter presenter)
  {
    activity.presenter = presenter;
  }
}
