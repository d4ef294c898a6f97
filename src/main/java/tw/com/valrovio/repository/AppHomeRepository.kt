/*
 * Fetches the init response from AppHomeApi, subscribing on RxJava's IO scheduler and passing the
 * response through the inherited isApiSuccess, whose returned value is what the Single emits.
 */
package tw.com.valrovio.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import tw.com.valrovio.api.response.hotel.HomeInitResponse
import tw.com.valrovio.api.service.AppHomeApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IAppHomeRepository

class AppHomeRepository(private val appHomeApi: AppHomeApi) : BaseRepository(),
    IAppHomeRepository {

    override fun getAppHomeInit(): Single<HomeInitResponse> {
        return appHomeApi.getAppHomeInit().subscribeOn(Schedulers.io())
            .map { isApiSuccess(it) }
    }
}
