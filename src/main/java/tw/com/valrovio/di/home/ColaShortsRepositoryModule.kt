/*
 * Dagger module that binds IColaShortsRepository to ColaShortsRepository, so consumers inject the
 * interface and get this implementation.
 */
package tw.com.valrovio.di.home

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.home.ColaShortsRepository
import tw.com.valrovio.repository.interfac1.home.IColaShortsRepository

@Module
abstract class ColaShortsRepositoryModule {
    @Binds
    abstract fun bindColaShortsRepository(
        repository: ColaShortsRepository
    ): IColaShortsRepository
}
