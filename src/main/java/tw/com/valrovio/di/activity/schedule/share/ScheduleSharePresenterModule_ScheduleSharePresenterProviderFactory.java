/*
 * Produces the share-screen presenter: get() resolves the View and an IScheduleRepository from
 * their providers and hands them, in that order, to the module's presenter method. State is
 * limited to the three final references set in the constructor, so one instance can serve any
 * number of get() calls.
 */
package tw.com.valrovio.di.activity.schedule.share;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IScheduleRepository;
import tw.com.valrovio.ui.schedule.share.ScheduleShareContract;

public final class ScheduleSharePresenterModule_ScheduleSharePresenterProviderFactory implements Factory<ScheduleShareContract.Presenter> {
  private final ScheduleSharePresenterModule module;

  private final Provider<ScheduleShareContract.View> viewProvider;

  private final Provider<IScheduleRepository> repositoryProvider;

  public ScheduleSharePresenterModule_ScheduleSharePresenterProviderFactory(
      ScheduleSharePresenterModule module, Provider<ScheduleShareContract.View> viewProvider,
      Provider<IScheduleRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScheduleShareContract.Presenter get() {
    // Every call builds through the module again with no caching; a null presenter is turned into
    // a NullPointerException carrying the message passed here.
    return Preconditions.checkNotNull(
        module.scheduleSharePresenterProvider(viewProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleShareContract.Presenter> create(
      ScheduleSharePresenterModule module, Provider<ScheduleShareContract.View> viewProvider,
      Provider<IScheduleRepository> repositoryProvider) {
    return new ScheduleSharePresenterModule_ScheduleSharePresenterProviderFactory(module, viewProvider, repositoryProvider);
  }
}
