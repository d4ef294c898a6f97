/*
 * Dagger module that binds IHomeRepository to HomeRepository, so consumers inject only the
 * interface.
 */
package tw.com.valrovio.di.home

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.HomeRepository
import tw.com.valrovio.repository.interfac1.home.IHomeRepository

@Module
abstract class HomeRepositoryModule {
    @Binds
    abstract fun bindHomeRepository(repository: HomeRepository): IHomeRepository
}
