/*
 * Wires the payment home screen by casting the injected activity to its view contract and building
 * a presenter that depends on both a payment repository and a member repository.
 */
package tw.com.valrovio.di.activity.payment

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.repository.interfac1.IPaymentRepository
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.ui.payment.home.PaymentHomeContract
import tw.com.valrovio.ui.payment.home.PaymentHomePresenter

@Module
class PaymentHomePresenterModule {
    /**
     * The cast throws ClassCastException if PaymentHomeActivity does not implement
     * PaymentHomeContract.View.
     */
    @Provides
    fun paymentHomeActivityProvider(activity: PaymentHomeActivity): PaymentHomeContract.View {
        return activity as PaymentHomeContract.View
    }

    /**
     * Dagger resolves each parameter by type, but the constructor call passes them positionally as
     * view, payment repository, then member repository, so swapping arguments there would mismatch
     * types.
     */
    @Provides
    fun paymentHomePresenterProvider(
            view: PaymentHomeContract.View,
            paymentRepository: IPaymentRepository,
            memberRepository: IMemberRepository
    ): PaymentHomeContract.Presenter {
        return PaymentHomePresenter(view, paymentRepository, memberRepository)
    }
}
