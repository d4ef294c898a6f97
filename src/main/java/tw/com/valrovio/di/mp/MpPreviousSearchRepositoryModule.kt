/*
 * Lets Dagger satisfy every IMpPreviousSearchRepository dependency with
 * MpPreviousSearchRepository, an implementation Dagger must already know how to build.
 */
package tw.com.valrovio.di.mp

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.interfac1.mp.IMpPreviousSearchRepository
import tw.com.valrovio.repository.mp.MpPreviousSearchRepository

@Module
abstract class MpPreviousSearchRepositoryModule {
    @Binds
    abstract fun bindMpPreviousSearchRepository(repository: MpPreviousSearchRepository): IMpPreviousSearchRepository
}
