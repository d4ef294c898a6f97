/*
 * Creates the base-information screen's presenter from a view contract and a schedule repository.
 * The module method scheduleBaseInformationPresenterProvider does the construction. This class
 * only stores the module and the two providers, then on each get resolves both providers and
 * checks the module's result for null.
 */
package tw.com.valrovio.di.activity.schedule.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IScheduleRepository;
import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationContract;

public final class ScheduleBaseInformationModule_ScheduleBaseInformationPresenterProviderFactory implements Factory<ScheduleBaseInformationContract.Presenter> {
    private final ScheduleBaseInformationModule module;
    private final Provider<ScheduleBaseInformationContract.View> viewProvider;
    private final Provider<IScheduleRepository> scheduleRepositoryProvider;

    /**
     * No argument is checked for null here; a null provider or module fails later, when get
     * dereferences it.
     */
    public ScheduleBaseInformationModule_ScheduleBaseInformationPresenterProviderFactory(ScheduleBaseInformationModule module, Provider<ScheduleBaseInformationContract.View> viewProvider, Provider<IScheduleRepository> scheduleRepositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    }

    @Override
    public ScheduleBaseInformationContract.Presenter get() {
        // Providers are called in argument order, view first, then repository. A null presenter
        // raises NullPointerException with the given message rather than reaching the injection
        // site.
        return Preconditions.checkNotNull(module.scheduleBaseInformationPresenterProvider(viewProvider.get(), scheduleRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ScheduleBaseInformationContract.Presenter> create(ScheduleBaseInformationModule module, Provider<ScheduleBaseInformationContract.View> viewProvider, Provider<IScheduleRepository> scheduleRepositoryProvider) {
        return new ScheduleBaseInformationModule_ScheduleBaseInformationPresenterProviderFactory(module, viewProvider, scheduleRepositoryProvider);
    }
}
