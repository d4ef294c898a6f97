/*
 * Produces ScheduleContract.Presenter by fetching a view and an IScheduleRepository from their
 * providers and handing both to the module's schedulePresenterProvide. The view type matches what
 * the schedule fragment factory in this package returns. The repository type matches
 * RepositoryModule_ScheduleRepositoryProviderFactory's output, so those factories can feed this
 * one.
 */
package tw.com.valrovio.di.fragment.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IScheduleRepository;
import tw.com.valrovio.ui.schedule.ScheduleContract;

public final class SchedulePresenterModule_SchedulePresenterProvideFactory implements Factory<ScheduleContract.Presenter> {
  private final SchedulePresenterModule module;

  private final Provider<ScheduleContract.View> viewProvider;

  private final Provider<IScheduleRepository> repositoryProvider;

  public SchedulePresenterModule_SchedulePresenterProvideFactory(SchedulePresenterModule module, Provider<ScheduleContract.View> viewProvider, Provider<IScheduleRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScheduleContract.Presenter get() {
    // The view is read before the repository, following argument order. Each get calls the module
    // again, and a null presenter throws with the message.
    return Preconditions.checkNotNull(
        module.schedulePresenterProvide(viewProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor. The new factory keeps the three references exactly as
   * passed.
   */
  public static Factory<ScheduleContract.Presenter> create(SchedulePresenterModule module, Provider<ScheduleContract.View> viewProvider, Provider<IScheduleRepository> repositoryProvider) {
    return new SchedulePresenterModule_SchedulePresenterProvideFactory(module, viewProvider, repositoryProvider);
  }
}
