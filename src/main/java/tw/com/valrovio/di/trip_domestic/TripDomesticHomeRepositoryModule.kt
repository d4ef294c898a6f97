/*
 * Maps ITripDomesticHomeRepository to TripDomesticHomeRepository in Dagger's graph, so anything
 * requesting the interface gets the implementation, which Dagger must construct itself.
 */
package tw.com.valrovio.di.trip_domestic

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticHomeRepository
import tw.com.valrovio.repository.trip.domestic.TripDomesticHomeRepository

@Module
abstract class TripDomesticHomeRepositoryModule {
    @Binds
    abstract fun bindTripDomesticHomeRepository(repository: TripDomesticHomeRepository): ITripDomesticHomeRepository
}
