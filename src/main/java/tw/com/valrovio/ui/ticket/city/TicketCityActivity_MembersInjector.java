/*
 * Supplies a TicketCityActivity with a Dagger Android DispatchingAndroidInjector for androidx
 * Fragments instead of a presenter. The provider is stored at construction, and injectMembers
 * fetches the dispatcher from it and assigns it through the static setter to the activity's
 * package-visible field.
 */
package tw.com.valrovio.ui.ticket.city;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TicketCityActivity_MembersInjector
  implements MembersInjector<TicketCityActivity>
{
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;
  
  public TicketCityActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider)
  {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }
  
  public static MembersInjector<TicketCityActivity> create(Provider<DispatchingAndroidInjector<Fragment>> provider)
  {
    return new TicketCityActivity_MembersInjector(provider);
  }
  
  @Override
  public void injectMembers(TicketCityActivity activity)
  {
    // Anything that reads fragmentDispatchingAndroidInjector needs this injection to have run
    // first; until then the field keeps whatever value it held before.
    injectFragmentDispatchingAndroidInjector(activity, this.fragmentDispatchingAndroidInjectorProvider.get());
  }
  
  public static void injectFragmentDispatchingAndroidInjector(TicketCityActivity activity, DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector)
  {
    activity.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
