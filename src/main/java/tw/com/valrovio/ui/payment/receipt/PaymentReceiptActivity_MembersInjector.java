/*
 * Supplies a PaymentReceiptActivity with its presenter. injectMembers asks the stored provider for
 * one presenter and hands it to the static setter, which writes it straight into the activity's
 * field, so that field must stay visible to this package.
 */
package tw.com.valrovio.ui.payment.receipt;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentReceiptActivity_MembersInjector
  implements MembersInjector<PaymentReceiptActivity>
{
  private final Provider<PaymentReceiptContract.Presenter> presenterProvider;
  
  public PaymentReceiptActivity_MembersInjector(Provider<PaymentReceiptContract.Presenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<PaymentReceiptActivity> create(Provider<PaymentReceiptContract.Presenter> provider)
  {
    return new PaymentReceiptActivity_MembersInjector(provider);
  }
  
  @Override
  public void injectMembers(PaymentReceiptActivity activity)
  {
    // The provider is called once for each injection. Whether repeated injections share one
    // presenter depends on how that binding is scoped.
    injectPresenter(activity, this.presenterProvider.get());
  }
  
  public static void injectPresenter(PaymentReceiptActivity activity, PaymentReceiptContract.Presenter presenter)
  {
    activity.presenter = presenter;
  }
}
