/*
 * Unwraps Retrofit responses for subclass repositories. A 200 yields the body; any other code
 * becomes a thrown exception built from the parsed error body and recorded in Crashlytics, and
 * BasePresenter.handleException later maps these types to view callbacks. withIO runs a block on
 * the IO dispatcher, so a repository call can be made from a main-thread coroutine.
 */
package tw.com.valrovio.base

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.exception.ApiForbiddenException
import tw.com.valrovio.api.exception.ApiUnauthorizedException
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.response.BaseResponse

/**
 * BaseRepository 處理 API 成功或失敗，
 * 若為失敗，將拋出不同的 Exception
 */
open class BaseRepository {

    /**
     * [retrofit2.Converter<ResponseBody, Any>] 會因為 retrofit2.Response.isSuccessFul() 僅
     * 能處理 responseCode 200~300之間，固需額外實作此 method 進行 errorBody 的轉換，並進行錯誤處理
     *
     * @return 如果 response code 為 200，回傳 body
     */
    fun <T : tw.com.valrovio.api.response.BaseResponse> isApiSuccess(response: Response<T>): T {
        // 處理例外錯誤的 Repository抽出類別, 不同的 response code 代表不同的 errorBody
        val gson = Gson()

        // Only a code of exactly 200 returns the body; every other code, including other 2xx
        // codes, goes to the error branch.
        if (response.code() == 200) {
            return response.body()!!
        } else {
            // This starts with empty alertMsg and errorMsg, so each thrown exception carries
            // non-null text even when the error body lacks those fields or cannot be parsed.
            val baseResponse = BaseResponse()
            baseResponse.alertMsg = ""
            baseResponse.errorMsg = ""

            val errBody = response.errorBody()!!
            // Malformed JSON yields null here and keeps the empty defaults; only
            // JsonParseException is caught, and Gson also returns null for an empty body.
            val tempBaseResponse = try {
                gson.fromJson(errBody!!.charStream(), BaseResponse::class.java)
            } catch (e: JsonParseException) {
                null
            }

            //避免 setter/getter 以外 會認定為 nullable
            tempBaseResponse?.let {
                // Each field is copied only when the server sent it, e.g. {"alertMsg":"x"} sets
                // alertMsg to "x" and leaves errorMsg as "".
                it.alertMsg?.let {
                    baseResponse.alertMsg = tempBaseResponse.alertMsg
                }
                tempBaseResponse.errorMsg?.let {
                    baseResponse.errorMsg = tempBaseResponse.errorMsg
                }
            }

            val fireCrashlytics = FirebaseCrashlytics.getInstance()
            // 401 maps to unauthorized, 403 to forbidden, 412 to ValroVioException, and 400, 404,
            // 500 and every other code to ApiFailException. Each is recorded in Crashlytics before
            // it is thrown, so this branch always throws.
            when (response.code()) {
                // Every branch logs a code-specific line, then records, prints and throws one
                // exception; e.g. a 400 with {"alertMsg":"bad input"} throws ApiFailException
                // carrying alertMsg "bad input" and errorMsg "".
                400 -> {
                    val apiFailException = ApiFailException(baseResponse)
                    fireCrashlytics.log("Error 400 ")
                    fireCrashlytics.recordException(apiFailException)
                    apiFailException.printStackTrace()
                    throw apiFailException
                }
                // Only a 401 yields ApiUnauthorizedException, which BasePresenter turns into
                // onApiFail with a fixed text, so the server's message never reaches the view.
                401 -> {
                    val unauthorizedException = ApiUnauthorizedException(baseResponse)
                    fireCrashlytics.log("Error 401 ")
                    fireCrashlytics.recordException(unauthorizedException)
                    unauthorizedException.printStackTrace()
                    throw unauthorizedException
                }
                403 -> {
                    val forbiddenException = ApiForbiddenException(baseResponse)
                    fireCrashlytics.log("Error 403 ")
                    fireCrashlytics.recordException(forbiddenException)
                    forbiddenException.printStackTrace()
                    throw forbiddenException
                }
                404 -> {
                    val apiFailException = ApiFailException(baseResponse)
                    fireCrashlytics.log("Error 404 ")
                    fireCrashlytics.recordException(apiFailException)
                    apiFailException.printStackTrace()
                    throw apiFailException
                }
                412 -> {
                    val valroVioException = ValroVioException(baseResponse)
                    fireCrashlytics.log("Error 412 ")
                    fireCrashlytics.recordException(valroVioException)
                    valroVioException.printStackTrace()
                    throw valroVioException
                }
                500 -> {
                    val apiFailException = ApiFailException(baseResponse)
                    fireCrashlytics.log("Error 500 ")
                    fireCrashlytics.recordException(apiFailException)
                    apiFailException.printStackTrace()
                    throw apiFailException
                }
                else -> {
                    // Codes with no case of their own, such as 409 or 502, are logged as plain
                    // "Error" and thrown as ApiFailException.
                    val apiFailException = ApiFailException(baseResponse)
                    fireCrashlytics.log("Error")
                    fireCrashlytics.recordException(apiFailException)
                    apiFailException.printStackTrace()
                    throw apiFailException
                }
            }
        }
    }

    /**
     * Receiver form of [isApiSuccess] for subclasses, so a call reads `api.getX().isApiSuccess()`.
     */
    @JvmName("isApiSuccessOf")
    fun <T : BaseResponse> Response<T>.isApiSuccess(): T = isApiSuccess(this)

    /**
     * Runs the block on Dispatchers.IO and resumes the caller's dispatcher with its result;
     * exceptions thrown in the block, including those from isApiSuccess, propagate to the caller.
     */
    protected suspend fun <T> withIO(block: suspend () -> T): T =
        withContext(Dispatchers.IO) { block() }
}
