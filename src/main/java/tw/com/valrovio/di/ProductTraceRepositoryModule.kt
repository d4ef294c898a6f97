/*
 * Dagger module that binds IProductTraceRepository to ProductTraceRepository, so consumers depend
 * only on the interface.
 */
package tw.com.valrovio.di

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.ProductTraceRepository
import tw.com.valrovio.repository.interfac1.IProductTraceRepository

@Module
abstract class ProductTraceRepositoryModule {
    @Binds
    abstract fun bindProductTraceRepository(
        repository: ProductTraceRepository
    ): IProductTraceRepository
}
