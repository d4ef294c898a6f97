/*
 * Dagger module that binds IHomeSiteSearchRepository to HomeSiteSearchRepository, so injecting the
 * interface yields this implementation.
 */
package tw.com.valrovio.di.home

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.home.HomeSiteSearchRepository
import tw.com.valrovio.repository.interfac1.home.IHomeSiteSearchRepository

@Module
abstract class HomeSiteSearchRepositoryModule {
    @Binds
    abstract fun bindHomeSiteSearchRepository(
        repository: HomeSiteSearchRepository
    ): IHomeSiteSearchRepository
}
