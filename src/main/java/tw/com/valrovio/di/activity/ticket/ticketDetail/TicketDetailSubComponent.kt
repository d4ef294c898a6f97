/*
 * Declares the injector for TicketDetailActivity. The seeded activity becomes the view in
 * TicketDetailPresenterModule, and both repository types must be bound by RepositoryModule or by a
 * parent graph.
 */
package tw.com.valrovio.di.activity.ticket.ticketDetail

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity

@Subcomponent(
    modules = [
        TicketDetailPresenterModule::class,
        RepositoryModule::class
    ]
)
interface TicketDetailSubComponent : AndroidInjector<TicketDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TicketDetailActivity>()
}
