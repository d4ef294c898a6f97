/*
 * Tells Dagger to inject TourGroupHomeRepository wherever ITourGroupHomeRepository is needed; the
 * implementation must itself be constructible by Dagger.
 */
package tw.com.valrovio.di.tour_group

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupHomeRepository
import tw.com.valrovio.repository.tour_group.TourGroupHomeRepository

@Module
abstract class TourGroupHomeRepositoryModule {
    @Binds
    abstract fun bindTourGroupHomeRepository(repository: TourGroupHomeRepository): ITourGroupHomeRepository
}
