/*
 * Declares one call that emits a single Boolean as an RxJava Single.
 */
package tw.com.valrovio.repository.interfac1

import io.reactivex.Single

interface IAppRepository {

    fun getApiInit(): Single<Boolean>

}
