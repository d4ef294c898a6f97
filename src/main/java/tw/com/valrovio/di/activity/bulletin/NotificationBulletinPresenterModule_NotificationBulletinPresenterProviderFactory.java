/*
 * Builds the bulletin Presenter by resolving a View and an INotificationBulletinRepository from
 * their providers and passing both to the module's notificationBulletinPresenterProvider. Each get
 * repeats the resolution and the module call, and a null result is rejected rather than returned.
 */
package tw.com.valrovio.di.activity.bulletin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.INotificationBulletinRepository;
import tw.com.valrovio.ui.notification.bulletin.BulletinContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationBulletinPresenterModule_NotificationBulletinPresenterProviderFactory implements Factory<BulletinContract.Presenter> {
  private final NotificationBulletinPresenterModule module;

  private final Provider<BulletinContract.View> viewProvider;

  private final Provider<INotificationBulletinRepository> repositoryProvider;

  public NotificationBulletinPresenterModule_NotificationBulletinPresenterProviderFactory(
      NotificationBulletinPresenterModule module, Provider<BulletinContract.View> viewProvider,
      Provider<INotificationBulletinRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BulletinContract.Presenter get() {
    // Arguments are evaluated left to right, so the View provider is asked before the repository
    // provider; a null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.notificationBulletinPresenterProvider(viewProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static entry point equivalent to the constructor; it stores the module and both providers
  // without calling them.
  public static Factory<BulletinContract.Presenter> create(
      NotificationBulletinPresenterModule module, Provider<BulletinContract.View> viewProvider,
      Provider<INotificationBulletinRepository> repositoryProvider) {
    return new NotificationBulletinPresenterModule_NotificationBulletinPresenterProviderFactory(module, viewProvider, repositoryProvider);
  }
}
