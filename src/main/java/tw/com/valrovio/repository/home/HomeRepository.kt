/*
 * Loads bulletin, init and coin data through two injected API services. Each call runs inside the
 * base class's withIO and passes its raw response through isApiSuccess before returning it.
 * getHomeInit and getCoins implement IHomeRepository, while getBulletin is an extra public method
 * on this class.
 */
package tw.com.valrovio.repository.home

import javax.inject.Inject
import tw.com.valrovio.api.response.cola_coin.CoinsNumberResponse
import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.service.HomeApi
import tw.com.valrovio.api.service.MemberApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.model.ticket.Bulletin
import tw.com.valrovio.repository.interfac1.home.IHomeRepository

class HomeRepository @Inject constructor(
    private val homeApi: HomeApi,
    private val memberApi: MemberApi,
) : BaseRepository(), IHomeRepository {

    suspend fun getBulletin(): Bulletin? = withIO {
        val bulletinApiResponse = homeApi.getBulletin()
        // Unlike the other calls, this result is unwrapped further to its bulletin (null when
        // there is none) before returning.
        val bulletinResponse = bulletinApiResponse.isApiSuccess()
        return@withIO bulletinResponse.bulletin
    }

    /**
     * The productType string is forwarded unchanged to the init endpoint, so any check on its
     * value happens outside this method.
     */
    override suspend fun getHomeInit(productType: String): HomeInitResponse = withIO {
        return@withIO homeApi.getHomeInit(productType).isApiSuccess()
    }

    /**
     * Coins are read from memberApi rather than homeApi, making this the only call on the second
     * service.
     */
    override suspend fun getCoins(): CoinsNumberResponse = withIO {
        return@withIO memberApi.getCoins().isApiSuccess()
    }

}
