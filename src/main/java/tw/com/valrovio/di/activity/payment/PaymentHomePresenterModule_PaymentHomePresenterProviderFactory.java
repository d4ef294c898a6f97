/*
 * Builds the payment home presenter from three inputs: a PaymentHomeContract.View, an
 * IPaymentRepository and an IMemberRepository. Each is pulled from its own provider and passed to
 * PaymentHomePresenterModule.paymentHomePresenterProvider. The view input shares its type with
 * what the payment home activity factory returns, so that factory can serve as viewProvider.
 */
package tw.com.valrovio.di.activity.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberRepository;
import tw.com.valrovio.repository.interfac1.IPaymentRepository;
import tw.com.valrovio.ui.payment.home.PaymentHomeContract;

public final class PaymentHomePresenterModule_PaymentHomePresenterProviderFactory implements Factory<PaymentHomeContract.Presenter> {
    private final PaymentHomePresenterModule module;
    private final Provider<PaymentHomeContract.View> viewProvider;
    private final Provider<IPaymentRepository> paymentRepositoryProvider;
    private final Provider<IMemberRepository> memberRepositoryProvider;

    public PaymentHomePresenterModule_PaymentHomePresenterProviderFactory(PaymentHomePresenterModule module, Provider<PaymentHomeContract.View> viewProvider, Provider<IPaymentRepository> paymentRepositoryProvider, Provider<IMemberRepository> memberRepositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
    }

    @Override
    public PaymentHomeContract.Presenter get() {
        // Arguments resolve left to right (view, then payment repository, then member repository),
        // so the providers run in that order. The module is called afresh on each get(), and a
        // null presenter throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.paymentHomePresenterProvider(viewProvider.get(), paymentRepositoryProvider.get(), memberRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<PaymentHomeContract.Presenter> create(PaymentHomePresenterModule module, Provider<PaymentHomeContract.View> viewProvider, Provider<IPaymentRepository> paymentRepositoryProvider, Provider<IMemberRepository> memberRepositoryProvider) {
        return new PaymentHomePresenterModule_PaymentHomePresenterProviderFactory(module, viewProvider, paymentRepositoryProvider, memberRepositoryProvider);
    }

}
