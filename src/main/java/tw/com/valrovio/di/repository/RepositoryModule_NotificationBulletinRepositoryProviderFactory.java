/*
 * Yields INotificationBulletinRepository. Each get invokes notificationBulletinRepositoryProvider
 * on the stored RepositoryModule and returns the result as is.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.INotificationBulletinRepository;

public final class RepositoryModule_NotificationBulletinRepositoryProviderFactory implements Factory<INotificationBulletinRepository> {
  private final RepositoryModule module;

  public RepositoryModule_NotificationBulletinRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public INotificationBulletinRepository get() {
    // A null result throws with this message, so a missing bulletin repository shows up at
    // injection time instead of later.
    return Preconditions.checkNotNull(
        module.notificationBulletinRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INotificationBulletinRepository> create(RepositoryModule module) {
    return new RepositoryModule_NotificationBulletinRepositoryProviderFactory(module);
  }
}
