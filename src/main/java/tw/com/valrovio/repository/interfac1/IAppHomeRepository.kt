/*
 * Declares one call that emits a HomeInitResponse as an RxJava Single.
 */
package tw.com.valrovio.repository.interfac1

import io.reactivex.Single

import tw.com.valrovio.api.response.hotel.HomeInitResponse

interface IAppHomeRepository {

    fun getAppHomeInit(): Single<HomeInitResponse>

}
