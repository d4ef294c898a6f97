/*
 * Subcomponent that injects TourPartnerActivity, combining TourPartnerModule with RepositoryModule
 * so that the presenter's repository parameter resolves.
 */
package tw.com.valrovio.di.activity.member.login.tourPartner

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.login.tourPartner.TourPartnerActivity

@Subcomponent(modules = [TourPartnerModule::class,RepositoryModule::class])
interface TourPartnerSubComponent: AndroidInjector<TourPartnerActivity> {
    /**
     * The builder binds the activity instance that the view provider returns.
     */
    @Subcomponent.Builder
    abstract class Builder:AndroidInjector.Builder<TourPartnerActivity>()
}
