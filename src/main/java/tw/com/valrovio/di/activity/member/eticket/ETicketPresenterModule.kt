/*
 * Dagger module for the e-ticket list screen that binds ETicketListActivity as the view and builds
 * its presenter from that view and the member repository.
 */
package tw.com.valrovio.di.activity.member.eticket

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.ui.member.eTicket.ETicketListActivity
import tw.com.valrovio.ui.member.eTicket.ETicketListContract
import tw.com.valrovio.ui.member.eTicket.ETicketListPresenter

@Module
class ETicketPresenterModule {
    /**
     * Binds the activity to ETicketListContract.View for the presenter provider below.
     */
    @Provides
    fun eTicketActivity(activity: ETicketListActivity)
            :ETicketListContract.View = activity

    /**
     * No scope is declared, so each request gets a new presenter, and the e-ticket presenter draws
     * on IMemberRepository.
     */
    @Provides
    fun eTicketPresenterProvider(
            view: ETicketListContract.View,
            memberRepository: IMemberRepository
    ):ETicketListContract.Presenter = ETicketListPresenter(view,memberRepository)
}
