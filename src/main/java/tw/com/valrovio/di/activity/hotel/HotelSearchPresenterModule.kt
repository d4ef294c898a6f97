/*
 * Dagger module that exposes HotelSearchActivity as the hotel search view and builds the presenter
 * from three things: that view, a hotel search repository and a Google API repository.
 */
package tw.com.valrovio.di.activity.hotel

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.IGoogleApiRepository
import tw.com.valrovio.repository.interfac1.hotel.IHotelSearchRepository
import tw.com.valrovio.ui.hotel.search_location.HotelSearchActivity
import tw.com.valrovio.ui.hotel.search_location.HotelSearchContract
import tw.com.valrovio.ui.hotel.search_location.HotelSearchPresenter

@Module
class HotelSearchPresenterModule {

    /**
     * Lets the presenter depend on the contract interface rather than on the activity class.
     */
    @Provides
    fun hotelSearchActivityProvider(activity: HotelSearchActivity)
            :HotelSearchContract.View =activity

    /**
     * Has no scope annotation, so a fresh presenter is built for each request, and both repository
     * types must be bound somewhere in the enclosing graph.
     */
    @Provides
    fun hotelSearchPresenterProvider(
            view : HotelSearchContract.View,
            repository : IHotelSearchRepository,
            googleApiRepository: IGoogleApiRepository
    ):HotelSearchContract.Presenter = HotelSearchPresenter(view,repository,googleApiRepository)

}
