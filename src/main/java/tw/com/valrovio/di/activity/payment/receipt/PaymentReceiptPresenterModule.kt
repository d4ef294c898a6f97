/*
 * Provides the payment receipt screen's bindings by exposing the activity as its view and
 * constructing the presenter from that view and a member repository.
 */
package tw.com.valrovio.di.activity.payment.receipt

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.ui.payment.receipt.PaymentReceiptActivity
import tw.com.valrovio.ui.payment.receipt.PaymentReceiptContract
import tw.com.valrovio.ui.payment.receipt.PaymentReceiptPresenter

@Module
class PaymentReceiptPresenterModule {
    /**
     * The activity is returned without a cast, so the compiler checks that it implements the
     * receipt view contract.
     */
    @Provides
    fun paymentReceiptActivityProvider(activity: PaymentReceiptActivity): PaymentReceiptContract.View {
        return activity
    }

    /**
     * This provider is unscoped, so every injection builds a new presenter, and it needs
     * IMemberRepository bound elsewhere in the graph.
     */
    @Provides
    fun paymentReceiptPresenterProvider(
            view: PaymentReceiptContract.View,
            memberRepository: IMemberRepository
    ): PaymentReceiptContract.Presenter {
        return PaymentReceiptPresenter(view, memberRepository)
    }
}
