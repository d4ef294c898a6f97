/*
 * Dagger module that binds IHotelHomeRepository to HotelHomeRepository, so consumers inject the
 * interface and get this implementation.
 */
package tw.com.valrovio.di.hotel

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.hotel.HotelHomeRepository
import tw.com.valrovio.repository.interfac1.hotel.IHotelHomeRepository

@Module
abstract class HotelHomeRepositoryModule {
    @Binds
    abstract fun bindHotelHomeRepository(
        repository: HotelHomeRepository
    ): IHotelHomeRepository
}
