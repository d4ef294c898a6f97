/*
 * Builds MainPresenter instances for Dagger. Each get() reads the view, member repository and
 * notification repository from their providers and passes them to the presenter's constructor in
 * that order.
 */
package tw.com.valrovio.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberRepository;
import tw.com.valrovio.repository.interfac1.INotificationRepository;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Provider for the MVP view the presenter will drive; with the two repository providers below,
   * it forms the presenter's full set of dependencies.
   */
  private final Provider<MainContract.View> viewProvider;

  private final Provider<IMemberRepository> memberRepositoryProvider;

  private final Provider<INotificationRepository> notificationRepositoryProvider;

  public MainPresenter_Factory(Provider<MainContract.View> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public MainPresenter get() {
    // The argument order must match the MainPresenter constructor. A new presenter is created on
    // every call, so any single-instance behavior depends on how this factory is bound.
    return new MainPresenter(viewProvider.get(), memberRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers; none of them is read until get() is
   * called.
   */
  public static Factory<MainPresenter> create(Provider<MainContract.View> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider) {
    return new MainPresenter_Factory(viewProvider, memberRepositoryProvider, notificationRepositoryProvider);
  }
}
