/*
 * Wraps the module method that maps the notification fragment to the notification screen's view,
 * giving Dagger a Factory it can call whenever that view type is injected.
 */
package tw.com.valrovio.di.fragment.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.notification.NotificationContract;
import tw.com.valrovio.ui.notification.NotificationFragment;

public final class NotificationPresenterModule_NotificationFragmentProviderFactory implements Factory<NotificationContract.View> {
  private final NotificationPresenterModule module;

  private final Provider<NotificationFragment> fragmentProvider;

  public NotificationPresenterModule_NotificationFragmentProviderFactory(
      NotificationPresenterModule module, Provider<NotificationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Each get() reads the fragment provider anew and calls the module once; a null result is never
   * returned but raises NullPointerException with the message shown.
   */
  @Override
  public NotificationContract.View get() {
    return Preconditions.checkNotNull(
        module.notificationFragmentProvider(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationContract.View> create(NotificationPresenterModule module,
      Provider<NotificationFragment> fragmentProvider) {
    return new NotificationPresenterModule_NotificationFragmentProviderFactory(module, fragmentProvider);
  }
}
