/*
 * Dagger module that binds IHotelHistorySearchRepository to HotelHistorySearchRepository; the
 * binding adds no scope, so sharing depends on the implementation class.
 */
package tw.com.valrovio.di.hotel

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.hotel.HotelHistorySearchRepository
import tw.com.valrovio.repository.interfac1.hotel.IHotelHistorySearchRepository

@Module
abstract class HotelHistorySearchRepositoryModule {
    @Binds
    abstract fun bindHotelHistorySearchRepository(
        repository: HotelHistorySearchRepository
    ): IHotelHistorySearchRepository
}
