/*
 * Dagger module that binds IFooterRepository to FooterRepository, so consumers can depend only on
 * the interface.
 */
package tw.com.valrovio.di.home

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.home.FooterRepository
import tw.com.valrovio.repository.interfac1.IFooterRepository

@Module
abstract class FooterRepositoryModule {
    @Binds
    abstract fun bindFooterRepository(
        repository: FooterRepository
    ): IFooterRepository
}
