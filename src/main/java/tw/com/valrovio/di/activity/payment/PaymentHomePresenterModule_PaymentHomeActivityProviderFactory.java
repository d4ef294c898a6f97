/*
 * Supplies the payment home screen's PaymentHomeContract.View by resolving a PaymentHomeActivity
 * from activityProvider and passing it to PaymentHomePresenterModule.paymentHomeActivityProvider.
 */
package tw.com.valrovio.di.activity.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.payment.home.PaymentHomeActivity;
import tw.com.valrovio.ui.payment.home.PaymentHomeContract;

public final class PaymentHomePresenterModule_PaymentHomeActivityProviderFactory implements Factory<PaymentHomeContract.View> {
    private final PaymentHomePresenterModule module;
    private final Provider<PaymentHomeActivity> activityProvider;

    public PaymentHomePresenterModule_PaymentHomeActivityProviderFactory(PaymentHomePresenterModule module, Provider<PaymentHomeActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public PaymentHomeContract.View get() {
        // Each get() looks up the activity and calls the module, with no caching in this class. A
        // null return fails fast as a NullPointerException with the message below rather than
        // being injected.
        return Preconditions.checkNotNull(
                module.paymentHomeActivityProvider(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<PaymentHomeContract.View> create(PaymentHomePresenterModule module, Provider<PaymentHomeActivity> activityProvider) {
        return new PaymentHomePresenterModule_PaymentHomeActivityProviderFactory(module, activityProvider);
    }

}
