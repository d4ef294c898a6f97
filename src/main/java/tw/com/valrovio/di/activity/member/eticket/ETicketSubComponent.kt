/*
 * Subcomponent that injects ETicketListActivity using the e-ticket presenter bindings together
 * with RepositoryModule.
 */
package tw.com.valrovio.di.activity.member.eticket

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.eTicket.ETicketListActivity

@Subcomponent(modules = [ETicketPresenterModule::class, RepositoryModule::class])
interface ETicketSubComponent: AndroidInjector<ETicketListActivity> {
    /**
     * The builder supplies the activity instance that is bound as the view.
     */
    @Subcomponent.Builder
    abstract class Builder:AndroidInjector.Builder<ETicketListActivity>()
}
