/*
 * Assembles the schedule detail presenter by calling the module's scheduleDetailPresenterProvider
 * with a view contract and a schedule repository. Both are taken from providers at the moment get
 * runs. The factory holds no presenter itself, so each get call repeats both lookups and the
 * module call.
 */
package tw.com.valrovio.di.activity.schedule.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IScheduleRepository;
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailContract;

public final class ScheduleDetailPresenterModule_ScheduleDetailPresenterProviderFactory implements Factory<ScheduleDetailContract.Presenter> {
    private final ScheduleDetailPresenterModule module;
    private final Provider<ScheduleDetailContract.View> viewProvider;
    /**
     * Supplies the repository argument, resolved after the view inside get.
     */
    private final Provider<IScheduleRepository> scheduleRepositoryProvider;

    public ScheduleDetailPresenterModule_ScheduleDetailPresenterProviderFactory(ScheduleDetailPresenterModule module, Provider<ScheduleDetailContract.View> viewProvider, Provider<IScheduleRepository> scheduleRepositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    }

    @Override
    public ScheduleDetailContract.Presenter get() {
        // A null return from the module becomes a NullPointerException here, so a presenter
        // obtained through get is never null.
        return Preconditions.checkNotNull(module.scheduleDetailPresenterProvider(viewProvider.get(), scheduleRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ScheduleDetailContract.Presenter> create(ScheduleDetailPresenterModule module, Provider<ScheduleDetailContract.View> viewProvider, Provider<IScheduleRepository> scheduleRepositoryProvider) {
        return new ScheduleDetailPresenterModule_ScheduleDetailPresenterProviderFactory(module, viewProvider, scheduleRepositoryProvider);
    }
}
