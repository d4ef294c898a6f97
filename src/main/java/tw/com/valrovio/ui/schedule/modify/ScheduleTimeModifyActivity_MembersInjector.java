/*
 * Sets a ScheduleTimeModifyActivity's presenter field. injectMembers reads one presenter from the
 * provider stored at construction and passes it to the static injectPresenter, which does the
 * assignment and can also be called on its own.
 */
package tw.com.valrovio.ui.schedule.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleTimeModifyActivity_MembersInjector
  implements MembersInjector<ScheduleTimeModifyActivity>
{
  private final Provider<ScheduleTimeModifyContract.Presenter> presenterProvider;
  
  public ScheduleTimeModifyActivity_MembersInjector(Provider<ScheduleTimeModifyContract.Presenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<ScheduleTimeModifyActivity> create(Provider<ScheduleTimeModifyContract.Presenter> provider)
  {
    return new ScheduleTimeModifyActivity_MembersInjector(provider);
  }
  
  @Override
  public void injectMembers(ScheduleTimeModifyActivity activity)
  {
    // The provider is resolved here and not at construction, so its binding needs to be usable
    // only by the first injection.
    injectPresenter(activity, this.presenterProvider.get());
  }
  
  public static void injectPresenter(ScheduleTimeModifyActivity activity, ScheduleTimeModifyContract.Presenter presenter)
  {
    activity.presenter = presenter;
  }
}
