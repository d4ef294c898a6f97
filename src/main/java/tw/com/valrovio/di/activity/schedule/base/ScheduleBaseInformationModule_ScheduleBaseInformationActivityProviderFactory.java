/*
 * Adapts a ScheduleBaseInformationActivity into the base-information screen's view contract. On
 * every call, get takes the activity from its provider, gives it to
 * scheduleBaseInformationActivityProvider on the module, and rejects a null result. Callers of get
 * therefore receive either a view or a NullPointerException.
 */
package tw.com.valrovio.di.activity.schedule.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationActivity;
import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationContract;

public final class ScheduleBaseInformationModule_ScheduleBaseInformationActivityProviderFactory implements Factory<ScheduleBaseInformationContract.View> {
    private final ScheduleBaseInformationModule module;
    /**
     * Resolved only inside get, never in the constructor.
     */
    private final Provider<ScheduleBaseInformationActivity> activityProvider;

    public ScheduleBaseInformationModule_ScheduleBaseInformationActivityProviderFactory(ScheduleBaseInformationModule module, Provider<ScheduleBaseInformationActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ScheduleBaseInformationContract.View get() {
        return Preconditions.checkNotNull(module.scheduleBaseInformationActivityProvider(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Gives the same result as calling the constructor, returned through the Factory interface.
     */
    public static Factory<ScheduleBaseInformationContract.View> create(ScheduleBaseInformationModule module, Provider<ScheduleBaseInformationActivity> activityProvider) {
        return new ScheduleBaseInformationModule_ScheduleBaseInformationActivityProviderFactory(module, activityProvider);
    }
}
