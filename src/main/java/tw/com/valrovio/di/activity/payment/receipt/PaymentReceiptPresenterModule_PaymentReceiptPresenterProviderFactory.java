/*
 * Builds the payment receipt presenter from a PaymentReceiptContract.View and an
 * IMemberRepository, each resolved from its provider and handed to
 * PaymentReceiptPresenterModule.paymentReceiptPresenterProvider. The view input has the type the
 * receipt activity factory yields, so that factory fits as viewProvider.
 */
package tw.com.valrovio.di.activity.payment.receipt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberRepository;
import tw.com.valrovio.ui.payment.receipt.PaymentReceiptContract;

public final class PaymentReceiptPresenterModule_PaymentReceiptPresenterProviderFactory implements Factory<PaymentReceiptContract.Presenter> {
    private final PaymentReceiptPresenterModule module;
    private final Provider<PaymentReceiptContract.View> viewProvider;
    private final Provider<IMemberRepository> memberRepositoryProvider;

    public PaymentReceiptPresenterModule_PaymentReceiptPresenterProviderFactory(PaymentReceiptPresenterModule module, Provider<PaymentReceiptContract.View> viewProvider, Provider<IMemberRepository> memberRepositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
    }

    @Override
    public PaymentReceiptContract.Presenter get() {
        // The view is resolved before the repository because Java evaluates arguments left to
        // right. Each call reaches the module anew with no caching, and a null presenter throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.paymentReceiptPresenterProvider(viewProvider.get(), memberRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<PaymentReceiptContract.Presenter> create(PaymentReceiptPresenterModule module, Provider<PaymentReceiptContract.View> viewProvider, Provider<IMemberRepository> memberRepositoryProvider) {
        return new PaymentReceiptPresenterModule_PaymentReceiptPresenterProviderFactory(module, viewProvider, memberRepositoryProvider);
    }

}
