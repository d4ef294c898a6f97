/*
 * Declares the subcomponent that injects PaymentReceiptActivity from the receipt presenter module
 * and RepositoryModule.
 */
package tw.com.valrovio.di.activity.payment.receipt

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.payment.receipt.PaymentReceiptActivity

@Subcomponent(modules = [(PaymentReceiptPresenterModule::class), (RepositoryModule::class)])
interface PaymentReceiptSubComponent : AndroidInjector<PaymentReceiptActivity> {
    /**
     * The builder seeds the activity instance, which lets paymentReceiptActivityProvider take it
     * as its parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PaymentReceiptActivity>()
}
