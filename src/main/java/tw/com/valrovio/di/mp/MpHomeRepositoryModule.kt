/*
 * Binds IMpHomeRepository requests to MpHomeRepository, which Dagger must be able to build itself.
 */
package tw.com.valrovio.di.mp

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.interfac1.mp.IMpHomeRepository
import tw.com.valrovio.repository.mp.MpHomeRepository

@Module
abstract class MpHomeRepositoryModule {
    @Binds
    abstract fun bindMpHomeRepository(repository: MpHomeRepository): IMpHomeRepository
}
