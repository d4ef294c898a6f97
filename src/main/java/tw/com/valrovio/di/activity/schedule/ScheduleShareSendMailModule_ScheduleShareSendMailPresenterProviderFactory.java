/*
 * Produces the send-mail screen's presenter from a view contract and a schedule share repository.
 * Both dependencies arrive as providers, so nothing is resolved until get is called. Each call
 * resolves them again before delegating to scheduleShareSendMailPresenterProvider on the module.
 */
package tw.com.valrovio.di.activity.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IScheduleShareRepository;
import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailContract;

public final class ScheduleShareSendMailModule_ScheduleShareSendMailPresenterProviderFactory implements Factory<ScheduleShareSendMailContract.Presenter> {
    private final ScheduleShareSendMailModule module;
    /**
     * Held as a provider rather than a value, so the view is only looked up when get runs.
     */
    private final Provider<ScheduleShareSendMailContract.View> viewProvider;
    private final Provider<IScheduleShareRepository> scheduleShareRepositoryProvider;

    public ScheduleShareSendMailModule_ScheduleShareSendMailPresenterProviderFactory(ScheduleShareSendMailModule module, Provider<ScheduleShareSendMailContract.View> viewProvider, Provider<IScheduleShareRepository> scheduleShareRepositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.scheduleShareRepositoryProvider = scheduleShareRepositoryProvider;
    }

    @Override
    public ScheduleShareSendMailContract.Presenter get() {
        // The view is fetched before the repository. If the module returns null, the call fails
        // with a NullPointerException instead of returning.
        return Preconditions.checkNotNull(module.scheduleShareSendMailPresenterProvider(viewProvider.get(), scheduleShareRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ScheduleShareSendMailContract.Presenter> create(ScheduleShareSendMailModule module, Provider<ScheduleShareSendMailContract.View> viewProvider, Provider<IScheduleShareRepository> scheduleShareRepositoryProvider) {
        return new ScheduleShareSendMailModule_ScheduleShareSendMailPresenterProviderFactory(module, viewProvider, scheduleShareRepositoryProvider);
    }
}
