/*
 * Tells Dagger to supply MpHistorySearchRepository wherever IMpHistorySearchRepository is
 * requested; Dagger must be able to construct the implementation itself.
 */
package tw.com.valrovio.di.mp

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.interfac1.IMpHistorySearchRepository
import tw.com.valrovio.repository.mp.MpHistorySearchRepository

@Module
abstract class MpHistorySearchRepositoryModule {
    @Binds
    abstract fun bindMpHistorySearchRepository(repository: MpHistorySearchRepository): IMpHistorySearchRepository
}
