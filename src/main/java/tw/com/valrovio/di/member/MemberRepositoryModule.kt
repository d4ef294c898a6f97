/*
 * Provides MemberRepository as a @Singleton built from NetworkService.memberApi, the same property
 * NetworkServiceModule exposes as the MemberApi binding.
 */
package tw.com.valrovio.di.member

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.repository.MemberRepository

@Module
object MemberRepositoryModule {

    @Provides
    @Singleton
    fun provideMemberRepository(): MemberRepository {
        return MemberRepository(NetworkService.memberApi)
    }

}
