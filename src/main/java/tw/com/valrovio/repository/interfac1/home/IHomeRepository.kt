/*
 * Two independent suspending calls: a home init keyed by a productType string, and a coin count
 * that takes no arguments.
 */
package tw.com.valrovio.repository.interfac1.home

import tw.com.valrovio.api.response.cola_coin.CoinsNumberResponse
import tw.com.valrovio.api.response.home.HomeInitResponse

interface IHomeRepository {
    suspend fun getHomeInit(productType: String): HomeInitResponse
    suspend fun getCoins(): CoinsNumberResponse
}
