package tw.com.valrovio.api

import okhttp3.Interceptor
import okhttp3.Response
import tw.com.valrovio.repository.AppRepository

/**
 * Puts the app's identification on every request of the backend clients: which app and version
 * calls (the version rule and analytics depend on it), the device, and the tokens held in memory
 * (the api token for every route, the member token and number once a member has logged in).
 * Headers a route sets itself (Pax_Token, Order_No) are left as they are.
 */
class BaseInterceptor : Interceptor {

    companion object {
        const val HEADER_API_TOKEN = "Api_Token"
        const val HEADER_MEMBER_TOKEN = "Member_Token"
        const val HEADER_MEMBER_NO = "Member_No"
        const val HEADER_CLIENT_ID = "Client_Id"
        const val HEADER_APP_VERSION = "App_Version"
        const val HEADER_APP_VERSION_NAME = "App_Version_Name"
        const val HEADER_OS_VERSION = "Os_Version"
        const val HEADER_DEVICE_ID = "Device_Id"
        const val HEADER_DEVICE_MODEL = "Device_Model"
        const val HEADER_ANDROID_ID = "Android_Id"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header(HEADER_CLIENT_ID, AppRepository.clientId)
            .header(HEADER_APP_VERSION, AppRepository.appVersion)
            .header(HEADER_APP_VERSION_NAME, AppRepository.appVersionName)
            .header(HEADER_OS_VERSION, AppRepository.osVersion)
            .header(HEADER_DEVICE_ID, AppRepository.deviceId)
            .header(HEADER_DEVICE_MODEL, AppRepository.deviceModel)
            .header(HEADER_ANDROID_ID, AppRepository.androidId)

        // An empty token is left out rather than sent blank; BaseAuthenticator fetches one when
        // the server answers 401.
        AppRepository.localApiToken.takeIf { it.isNotEmpty() }?.let { builder.header(HEADER_API_TOKEN, it) }
        AppRepository.memberToken.takeIf { it.isNotEmpty() }?.let { builder.header(HEADER_MEMBER_TOKEN, it) }
        AppRepository.memberNo.takeIf { it.isNotEmpty() }?.let { builder.header(HEADER_MEMBER_NO, it) }
        return chain.proceed(builder.build())
    }
}
