/*
 * Supplies the payment receipt screen's PaymentReceiptContract.View by taking a
 * PaymentReceiptActivity from activityProvider and passing it through
 * PaymentReceiptPresenterModule.paymentReceiptActivityProvider.
 */
package tw.com.valrovio.di.activity.payment.receipt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.payment.receipt.PaymentReceiptActivity;
import tw.com.valrovio.ui.payment.receipt.PaymentReceiptContract;

public final class PaymentReceiptPresenterModule_PaymentReceiptActivityProviderFactory implements Factory<PaymentReceiptContract.View> {
    private final PaymentReceiptPresenterModule module;
    private final Provider<PaymentReceiptActivity> activityProvider;

    public PaymentReceiptPresenterModule_PaymentReceiptActivityProviderFactory(PaymentReceiptPresenterModule module, Provider<PaymentReceiptActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public PaymentReceiptContract.View get() {
        // Nothing is stored between calls, so each get() fetches the activity and invokes the
        // module again. A null result throws NullPointerException with the message below instead
        // of reaching the injection site.
        return Preconditions.checkNotNull(
                module.paymentReceiptActivityProvider(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    /**
     * Static alternative to the constructor that returns the instance typed as Factory.
     */
    public static Factory<PaymentReceiptContract.View> create(PaymentReceiptPresenterModule module, Provider<PaymentReceiptActivity> activityProvider) {
        return new PaymentReceiptPresenterModule_PaymentReceiptActivityProviderFactory(module, activityProvider);
    }

}
