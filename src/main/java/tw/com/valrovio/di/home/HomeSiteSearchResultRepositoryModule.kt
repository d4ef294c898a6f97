/*
 * Dagger module that binds IHomeSiteSearchResultRepository to HomeSiteSearchResultRepository; the
 * binding adds no scope, so sharing depends on the implementation class.
 */
package tw.com.valrovio.di.home

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.home.HomeSiteSearchResultRepository
import tw.com.valrovio.repository.interfac1.home.IHomeSiteSearchResultRepository

@Module
abstract class HomeSiteSearchResultRepositoryModule {
    @Binds
    abstract fun bindHomeSiteSearchResultRepository(
        repository: HomeSiteSearchResultRepository
    ): IHomeSiteSearchResultRepository
}
