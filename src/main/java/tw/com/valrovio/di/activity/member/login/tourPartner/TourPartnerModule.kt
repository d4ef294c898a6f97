/*
 * Dagger module for the tour partner screen that binds TourPartnerActivity as its view and builds
 * the presenter from that view and a tour partner repository.
 */
package tw.com.valrovio.di.activity.member.login.tourPartner

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.ITourPartnerRepository
import tw.com.valrovio.ui.member.login.tourPartner.TourPartnerActivity
import tw.com.valrovio.ui.member.login.tourPartner.TourPartnerContract
import tw.com.valrovio.ui.member.login.tourPartner.TourPartnerPresenter

@Module
class TourPartnerModule {

    /**
     * Exposes the activity only through its view contract.
     */
    @Provides
    fun tourPartnerActivityProvider(activity: TourPartnerActivity)
            :TourPartnerContract.View = activity

    /**
     * Unscoped, so each injection gets its own TourPartnerPresenter.
     */
    @Provides
    fun tourPartnerPresenterProvider(
            view: TourPartnerContract.View,
            repository: ITourPartnerRepository
    ):TourPartnerContract.Presenter= TourPartnerPresenter(view,repository)
}
