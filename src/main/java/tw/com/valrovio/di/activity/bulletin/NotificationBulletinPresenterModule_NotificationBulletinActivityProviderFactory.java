/*
 * Supplies the bulletin screen's View by taking a BulletinActivity from activityProvider and
 * passing it to the module's notificationBulletinActivityProvider on each get. Nothing is cached
 * here, so whether repeated calls share one instance depends on the provider and any scoping
 * around this factory.
 */
package tw.com.valrovio.di.activity.bulletin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.notification.bulletin.BulletinActivity;
import tw.com.valrovio.ui.notification.bulletin.BulletinContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationBulletinPresenterModule_NotificationBulletinActivityProviderFactory implements Factory<BulletinContract.View> {
  private final NotificationBulletinPresenterModule module;

  private final Provider<BulletinActivity> activityProvider;

  public NotificationBulletinPresenterModule_NotificationBulletinActivityProviderFactory(
      NotificationBulletinPresenterModule module, Provider<BulletinActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BulletinContract.View get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // callers never receive a null View.
    return Preconditions.checkNotNull(module.notificationBulletinActivityProvider(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BulletinContract.View> create(NotificationBulletinPresenterModule module,
      Provider<BulletinActivity> activityProvider) {
    return new NotificationBulletinPresenterModule_NotificationBulletinActivityProviderFactory(module, activityProvider);
  }
}
