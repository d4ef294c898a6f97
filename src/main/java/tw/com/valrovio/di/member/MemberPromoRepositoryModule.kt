/*
 * Dagger module that binds IMemberPromoRepository to MemberPromoRepository, so consumers inject
 * the interface and get this implementation.
 */
package tw.com.valrovio.di.member

import dagger.Binds
import dagger.Module
import tw.com.valrovio.repository.MemberPromoRepository
import tw.com.valrovio.repository.interfac1.IMemberPromoRepository

@Module
abstract class MemberPromoRepositoryModule {
    @Binds
    abstract fun bindMemberPromoRepository(
        repository: MemberPromoRepository
    ): IMemberPromoRepository
}
