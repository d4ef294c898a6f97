/*
 * Injects a NotificationContract.Presenter into an existing NotificationFragment by writing its
 * presenter field, with the presenter coming from a provider stored at construction.
 */
package tw.com.valrovio.ui.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector
    implements MembersInjector<NotificationFragment> {
  private final Provider<NotificationContract.Presenter> presenterProvider;

  public NotificationFragment_MembersInjector(
      Provider<NotificationContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<NotificationContract.Presenter> presenterProvider) {
    return new NotificationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // Delegates to the static injectPresenter, so field injection follows the same path whether it
    // goes through this injector or through a direct call with a ready presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      NotificationFragment instance, NotificationContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
