/*
 * Gives suspend calls for the auth API, plus device and session values taken from fixed strings,
 * InMemoryStorage and Build. getNewApiToken merges concurrent token fetches. The first caller
 * under the mutex starts an async request on the IO scope and stores its Deferred, and later
 * callers await that same one. The request clears the stored Deferred when it ends, whether it
 * succeeds or fails. A fetched token is saved through PreferenceManager.
 */
package tw.com.valrovio.repository

import android.os.Build
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.ApiToken
import tw.com.valrovio.api.response.MemberLoginDataResponse
import tw.com.valrovio.api.response.VersionCheckResponse
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.storage.InMemoryStorage
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.util.Des3

object AppRepository : BaseRepository() {
    /**
     * SupervisorJob keeps one failed token request from cancelling the scope, so later calls can
     * still start new ones, and the failure reaches callers through await.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("AppRepositoryScope"))
    private val mutex = Mutex()
    /**
     * Non-null only while a token request is in flight, and read and written only while holding
     * the mutex.
     */
    private var apiTokenDeferred: Deferred<String>? = null

    suspend fun getNewApiToken(): String {
        // Concurrent callers share one in-flight token request
        return mutex.withLock {
            // await runs after withLock returns because the request's own finally block needs the
            // mutex, so awaiting inside the lock would leave both waiting on each other.
            apiTokenDeferred ?: scope
                .async {
                    try {
                        isApiSuccess(NetworkService.authApi.getApiToken(apiTokenRequest)).apiToken.apply {
                            PreferenceManager.saveApiToken(this)
                        }
                    } finally {
                        // Release the shared request once it settles so the next call fetches again
                        withContext(NonCancellable) {
                            mutex.withLock {
                                // The identity check makes the cleanup clear only the Deferred
                                // that this coroutine stored.
                                if (apiTokenDeferred === this@async) {
                                    apiTokenDeferred = null
                                }
                            }
                        }
                    }
                }.apply {
                    apiTokenDeferred = this
                }
        }.await()
    }

    suspend fun versionCheck(): VersionCheckResponse = withIO {
        isApiSuccess(NetworkService.authApi.versionCheck())
    }

    suspend fun getMemberLoginData(): MemberLoginDataResponse = withIO {
        isApiSuccess(NetworkService.authApi.getMemberLoginData())
    }

    val clientId: String get() = "Android"

    val appVersion: String get() = "348"

    val appVersionName: String get() = "6.0.14"

    val osVersion: String get() = InMemoryStorage.osVersion

    val deviceId: String get() = InMemoryStorage.deviceID

    val deviceModel: String get() = Build.MODEL

    val androidId: String get() = InMemoryStorage.androidID

    val localApiToken: String get() = InMemoryStorage.apiToken

    val memberNo: String get() = InMemoryStorage.memberNo

    val memberToken: String get() = InMemoryStorage.memberToken

    /**
     * Built anew on each access, so the device model and the Des3-encoded device id are read at
     * request time.
     */
    private val apiTokenRequest get() = ApiToken().apply {
        device_Name = deviceModel
        access_Secret = Des3.encode(deviceId)
    }
}
