package tw.com.valrovio.api

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import tw.com.valrovio.repository.AppRepository

/**
 * Answers a 401 (api token missing, expired or not known to the server) by fetching a new api
 * token and sending the request once more with it. OkHttp's follow-up request does not pass the
 * interceptors again, so the new token is put on it here.
 */
class BaseAuthenticator : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // The token request itself is not retried, and a request that already failed once with a
        // fresh token gives up, so a refusing server cannot loop.
        if (response.request.url.encodedPath.endsWith("/auth/api-token")) return null
        if (response.priorResponse != null) return null

        val newToken = try {
            runBlocking { AppRepository.getNewApiToken() }
        } catch (e: Exception) {
            return null
        }
        if (newToken.isEmpty()) return null
        return response.request.newBuilder()
            .header(BaseInterceptor.HEADER_API_TOKEN, newToken)
            .build()
    }
}
