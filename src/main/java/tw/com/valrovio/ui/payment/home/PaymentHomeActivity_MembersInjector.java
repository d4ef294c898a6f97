/*
 * Fills the presenter field of an existing PaymentHomeActivity with a
 * PaymentHomeContract.Presenter obtained from the provider held by the injector.
 */
package tw.com.valrovio.ui.payment.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentHomeActivity_MembersInjector implements MembersInjector<PaymentHomeActivity> {
  private final Provider<PaymentHomeContract.Presenter> presenterProvider;

  public PaymentHomeActivity_MembersInjector(
      Provider<PaymentHomeContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentHomeActivity> create(
      Provider<PaymentHomeContract.Presenter> presenterProvider) {
    return new PaymentHomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentHomeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PaymentHomeActivity instance, PaymentHomeContract.Presenter presenter) {
    // Writes the field directly, which works because the field is reachable from this package; a
    // null presenter is stored as given, replacing any earlier value.
    instance.presenter = presenter;
  }
}
