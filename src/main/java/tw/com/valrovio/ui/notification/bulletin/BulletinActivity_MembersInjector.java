/*
 * Assigns a BulletinContract.Presenter, fetched from a provider, to the presenter field of a
 * BulletinActivity that has already been created.
 */
package tw.com.valrovio.ui.notification.bulletin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinActivity_MembersInjector implements MembersInjector<BulletinActivity> {
  private final Provider<BulletinContract.Presenter> presenterProvider;

  public BulletinActivity_MembersInjector(Provider<BulletinContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BulletinActivity> create(
      Provider<BulletinContract.Presenter> presenterProvider) {
    return new BulletinActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BulletinActivity instance) {
    // Fetches one presenter per call; the provider is not called until injectMembers runs, so
    // constructing the injector alone creates no presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      BulletinActivity instance, BulletinContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
