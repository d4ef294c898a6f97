/*
 * Adapts the module's activity-to-view binding into a Dagger Factory: each get() pulls a
 * ScheduleCustomActivity from the stored provider, hands it to the module, and returns the result
 * as the contract's View.
 */
package tw.com.valrovio.di.activity.schedule.modify.custom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.schedule.custom.ScheduleCustomActivity;
import tw.com.valrovio.ui.schedule.custom.ScheduleCustomContract;

public final class CustomScheduleModifyPresenterModule_CustomScheduleModifyActivityProviderFactory implements Factory<ScheduleCustomContract.View> {
  private final CustomScheduleModifyPresenterModule module;

  private final Provider<ScheduleCustomActivity> activityProvider;

  public CustomScheduleModifyPresenterModule_CustomScheduleModifyActivityProviderFactory(
      CustomScheduleModifyPresenterModule module,
      Provider<ScheduleCustomActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ScheduleCustomContract.View get() {
    // Nothing is cached, so every get() asks the provider and the module again; a null result
    // throws NullPointerException with the message passed here instead of being returned.
    return Preconditions.checkNotNull(
        module.customScheduleModifyActivityProvider(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleCustomContract.View> create(
      CustomScheduleModifyPresenterModule module,
      Provider<ScheduleCustomActivity> activityProvider) {
    return new CustomScheduleModifyPresenterModule_CustomScheduleModifyActivityProviderFactory(module, activityProvider);
  }
}
