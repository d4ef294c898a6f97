/*
 * Sets the presenter on a DmActivity by taking one from the injected provider and assigning it
 * straight to the activity's presenter field.
 */
package tw.com.valrovio.ui.dm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DmActivity_MembersInjector implements MembersInjector<DmActivity> {
  private final Provider<DmContract.Presenter> presenterProvider;

  public DmActivity_MembersInjector(Provider<DmContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DmActivity> create(
      Provider<DmContract.Presenter> presenterProvider) {
    return new DmActivity_MembersInjector(presenterProvider);
  }

  /**
   * The provider is queried on each call, so repeated injection can hand the activity a different
   * presenter.
   */
  @Override
  public void injectMembers(DmActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write, so the presenter field must be reachable from this package and must not be
   * private.
   */
  public static void injectPresenter(DmActivity instance, DmContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
