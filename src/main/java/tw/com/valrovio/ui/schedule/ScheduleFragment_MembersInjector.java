/*
 * Fills a ScheduleFragment's presenter field. injectMembers takes one presenter from the provider
 * kept by this injector and leaves the assignment to the static injectPresenter, which a caller
 * can also use directly with a presenter it already has.
 */
package tw.com.valrovio.ui.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector
  implements MembersInjector<ScheduleFragment>
{
  private final Provider<ScheduleContract.Presenter> presenterProvider;
  
  public ScheduleFragment_MembersInjector(Provider<ScheduleContract.Presenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<ScheduleFragment> create(Provider<ScheduleContract.Presenter> provider)
  {
    return new ScheduleFragment_MembersInjector(provider);
  }
  
  @Override
  public void injectMembers(ScheduleFragment fragment)
  {
    // The provider is called before the assignment, so if it throws, the fragment's presenter
    // field is left as it was.
    injectPresenter(fragment, this.presenterProvider.get());
  }
  
  public static void injectPresenter(ScheduleFragment fragment, ScheduleContract.Presenter presenter)
  {
    fragment.presenter = presenter;
  }
}
