/*
 * Dagger module that binds IHomeSiteSearchHistoryRepository to HomeSiteSearchHistoryRepository;
 * with no scope on the binding, instance sharing follows the implementation's own scope.
 */
package tw.com.valrovio.di.home

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.home.HomeSiteSearchHistoryRepository
import tw.com.valrovio.repository.interfac1.home.IHomeSiteSearchHistoryRepository

@Module
abstract class HomeSiteSearchHistoryRepositoryModule {
    @Binds
    abstract fun bindHomeSiteSearchHistoryRepository(
        repository: HomeSiteSearchHistoryRepository
    ): IHomeSiteSearchHistoryRepository
}
