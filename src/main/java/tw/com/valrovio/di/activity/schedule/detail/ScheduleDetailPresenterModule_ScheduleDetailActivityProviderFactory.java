/*
 * Turns a ScheduleDetailActivity into the schedule detail screen's view contract for injection.
 * Each get asks the activity provider for its current value, passes it to the module's
 * scheduleDetailActivityProvider method, and returns the result after a null check.
 */
package tw.com.valrovio.di.activity.schedule.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.schedule.detail.ScheduleDetailActivity;
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailContract;

public final class ScheduleDetailPresenterModule_ScheduleDetailActivityProviderFactory implements Factory<ScheduleDetailContract.View> {
    private final ScheduleDetailPresenterModule module;
    private final Provider<ScheduleDetailActivity> activityProvider;

    public ScheduleDetailPresenterModule_ScheduleDetailActivityProviderFactory(ScheduleDetailPresenterModule module, Provider<ScheduleDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ScheduleDetailContract.View get() {
        // checkNotNull throws NullPointerException with the given message when the module returns
        // null.
        return Preconditions.checkNotNull(module.scheduleDetailActivityProvider(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alternative to the constructor, taking the same arguments.
     */
    public static Factory<ScheduleDetailContract.View> create(ScheduleDetailPresenterModule module, Provider<ScheduleDetailActivity> activityProvider) {
        return new ScheduleDetailPresenterModule_ScheduleDetailActivityProviderFactory(module, activityProvider);
    }
}
