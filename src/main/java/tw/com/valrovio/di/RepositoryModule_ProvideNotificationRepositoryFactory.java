/*
 * Supplies NotificationRepository by asking RepositoryModule.INSTANCE on each get(); a null result
 * throws, and create() returns the one stateless factory held in InstanceHolder every time.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.repository.NotificationRepository;

public final class RepositoryModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  @Override
  public NotificationRepository get() {
    return provideNotificationRepository();
  }

  public static RepositoryModule_ProvideNotificationRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationRepository provideNotificationRepository() {
    // Nothing is stored, so each call yields whatever the module method returns at that moment.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNotificationRepository());
  }

  private static final class InstanceHolder {
    static final RepositoryModule_ProvideNotificationRepositoryFactory INSTANCE = new RepositoryModule_ProvideNotificationRepositoryFactory();
  }
}
