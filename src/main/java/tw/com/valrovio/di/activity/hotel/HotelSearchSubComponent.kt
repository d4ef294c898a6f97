/*
 * Subcomponent that injects HotelSearchActivity, including RepositoryModule alongside the
 * presenter module to supply repository bindings for the presenter.
 */
package tw.com.valrovio.di.activity.hotel

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.hotel.search_location.HotelSearchActivity

@Subcomponent(modules = [HotelSearchPresenterModule::class,RepositoryModule::class])
interface HotelSearchSubComponent: AndroidInjector<HotelSearchActivity> {
    /**
     * The builder seeds the activity instance that the view provider receives.
     */
    @Subcomponent.Builder
    abstract class Builder:AndroidInjector.Builder<HotelSearchActivity>()
}
