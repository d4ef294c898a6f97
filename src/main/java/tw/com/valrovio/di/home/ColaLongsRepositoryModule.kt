/*
 * Dagger module that binds IColaLongsRepository to ColaLongsRepository, so consumers inject the
 * interface and get this implementation.
 */
package tw.com.valrovio.di.home

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.home.ColaLongsRepository
import tw.com.valrovio.repository.interfac1.home.IColaLongsRepository

@Module
abstract class ColaLongsRepositoryModule {
    @Binds
    abstract fun bindColaLongsRepository(
        repository: ColaLongsRepository
    ): IColaLongsRepository
}
