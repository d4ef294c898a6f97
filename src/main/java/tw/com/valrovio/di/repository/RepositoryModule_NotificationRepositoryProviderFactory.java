/*
 * Provides INotificationRepository. get delegates to the held module's
 * notificationRepositoryProvider on every call, and create offers the same construction
 * statically.
 */
package tw.com.valrovio.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.interfac1.INotificationRepository;

public final class RepositoryModule_NotificationRepositoryProviderFactory implements Factory<INotificationRepository> {
  private final RepositoryModule module;

  public RepositoryModule_NotificationRepositoryProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public INotificationRepository get() {
    // The module must not return null; if it does, this throws with the message.
    return Preconditions.checkNotNull(
        module.notificationRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INotificationRepository> create(RepositoryModule module) {
    return new RepositoryModule_NotificationRepositoryProviderFactory(module);
  }
}
