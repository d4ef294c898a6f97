/*
 * Runtime exception carrying the response's alert message, or a fixed fallback when it is null.
 */
package tw.com.valrovio.api.exception

import tw.com.valrovio.api.response.BaseResponse

class ApiFailException(baseResponse: BaseResponse) : RuntimeException() {
    val alertMsg = baseResponse.alertMsg ?: "請稍後再試或聯絡客服人員"
}
