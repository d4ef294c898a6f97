/*
 * Declares the subcomponent that injects PaymentHomeActivity using the payment home presenter
 * module and RepositoryModule.
 */
package tw.com.valrovio.di.activity.payment

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity

@Subcomponent(modules = [(PaymentHomePresenterModule::class), (RepositoryModule::class)])
interface PaymentHomeSubComponent : AndroidInjector<PaymentHomeActivity> {
    /**
     * The activity seeded here becomes the argument to paymentHomeActivityProvider.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PaymentHomeActivity>()
}
