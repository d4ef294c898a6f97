/*
 * Creates the notification presenter for Dagger: get() obtains the view and the notification
 * repository from their providers and passes both to the module's presenter method, whose result
 * is checked for null. The view input has the type produced by the notification fragment factory
 * in this package.
 */
package tw.com.valrovio.di.fragment.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.INotificationRepository;
import tw.com.valrovio.ui.notification.NotificationContract;

public final class NotificationPresenterModule_NotificationPresenterProviderFactory implements Factory<NotificationContract.Presenter> {
  private final NotificationPresenterModule module;

  private final Provider<NotificationContract.View> viewProvider;

  private final Provider<INotificationRepository> repositoryProvider;

  public NotificationPresenterModule_NotificationPresenterProviderFactory(
      NotificationPresenterModule module, Provider<NotificationContract.View> viewProvider,
      Provider<INotificationRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The view is resolved before the repository and no result is stored, so every call builds from
   * fresh lookups; a null from the module throws NullPointerException.
   */
  @Override
  public NotificationContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.notificationPresenterProvider(viewProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationContract.Presenter> create(
      NotificationPresenterModule module, Provider<NotificationContract.View> viewProvider,
      Provider<INotificationRepository> repositoryProvider) {
    return new NotificationPresenterModule_NotificationPresenterProviderFactory(module, viewProvider, repositoryProvider);
  }
}
