/*
 * Exposes a ScheduleFragment as ScheduleContract.View. get fetches the fragment from the provider,
 * runs it through the module's scheduleFragmentProvider and returns that value.
 */
package tw.com.valrovio.di.fragment.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.schedule.ScheduleContract;
import tw.com.valrovio.ui.schedule.ScheduleFragment;

public final class SchedulePresenterModule_ScheduleFragmentProviderFactory implements Factory<ScheduleContract.View> {
  private final SchedulePresenterModule module;

  private final Provider<ScheduleFragment> fragmentProvider;

  public SchedulePresenterModule_ScheduleFragmentProviderFactory(SchedulePresenterModule module, Provider<ScheduleFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ScheduleContract.View get() {
    // The fragment provider is queried on every call, with no caching here. A null from
    // scheduleFragmentProvider throws with the message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.scheduleFragmentProvider(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleContract.View> create(SchedulePresenterModule module, Provider<ScheduleFragment> fragmentProvider) {
    return new SchedulePresenterModule_ScheduleFragmentProviderFactory(module, fragmentProvider);
  }
}
