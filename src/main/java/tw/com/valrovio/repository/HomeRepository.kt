/*
 * Serves home-screen data from homeApi and coin counts from memberApi, each call running in withIO
 * and passing its response through isApiSuccess before returning.
 */
package tw.com.valrovio.repository

import javax.inject.Inject

import tw.com.valrovio.api.response.cola_coin.CoinsNumberResponse
import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.service.HomeApi
import tw.com.valrovio.api.service.MemberApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.model.ticket.Bulletin
import tw.com.valrovio.repository.interfac1.home.IHomeRepository

class HomeRepository @Inject constructor(private val homeApi: HomeApi, private val memberApi: MemberApi) : BaseRepository(), IHomeRepository {

    /**
     * This is not an override, so callers must hold HomeRepository itself rather than
     * IHomeRepository; only the bulletin field is returned, and it may be null.
     */
    suspend fun getBulletin(): Bulletin? = withIO {
        val response = homeApi.getBulletin()
        isApiSuccess(response).bulletin
    }

    override suspend fun getHomeInit(productType: String): HomeInitResponse =
        withIO {
            val response = homeApi.getHomeInit(productType)
            isApiSuccess(response)
        }

    override suspend fun getCoins(): CoinsNumberResponse =
        withIO {
            val response = memberApi.getCoins()
            // A 404 yields a masked coin count instead of an error
            if (response.code() == 404) {
                CoinsNumberResponse("*****")
            } else {
                isApiSuccess(response)
            }
        }
}
