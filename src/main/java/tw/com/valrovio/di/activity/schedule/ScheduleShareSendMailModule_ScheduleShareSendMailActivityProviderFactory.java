/*
 * Exposes a ScheduleShareSendMailActivity as the send-mail screen's view contract for injection.
 * The module and the activity provider are fixed at construction. On each call, get resolves the
 * activity through the provider and passes it to the module, which decides how the activity
 * becomes the view.
 */
package tw.com.valrovio.di.activity.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailActivity;
import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailContract;

public final class ScheduleShareSendMailModule_ScheduleShareSendMailActivityProviderFactory implements Factory<ScheduleShareSendMailContract.View> {
    private final ScheduleShareSendMailModule module;
    private final Provider<ScheduleShareSendMailActivity> activityProvider;

    public ScheduleShareSendMailModule_ScheduleShareSendMailActivityProviderFactory(ScheduleShareSendMailModule module, Provider<ScheduleShareSendMailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ScheduleShareSendMailContract.View get() {
        // The module must return a non-null view: checkNotNull turns a null into a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.scheduleShareSendMailActivityProvider(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that builds the same factory as the constructor, typed as the Factory
     * interface.
     */
    public static Factory<ScheduleShareSendMailContract.View> create(ScheduleShareSendMailModule module, Provider<ScheduleShareSendMailActivity> activityProvider) {
        return new ScheduleShareSendMailModule_ScheduleShareSendMailActivityProviderFactory(module, activityProvider);
    }
}
