/*
 * Per-activity Dagger graph that injects TicketOrderTermsActivity, combining the terms presenter
 * bindings with RepositoryModule.
 */
package tw.com.valrovio.di.activity.ticket.order.orderTerms

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.ticket.order.orderTerms.TicketOrderTermsActivity

@Subcomponent(modules = [(TicketOrderTermsPresenterModule::class), (RepositoryModule::class)])
interface TicketOrderTermsSubComponent : AndroidInjector<TicketOrderTermsActivity> {
    /**
     * The builder receives the activity instance, which the View provider returns as the terms
     * contract View.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TicketOrderTermsActivity>()
}
