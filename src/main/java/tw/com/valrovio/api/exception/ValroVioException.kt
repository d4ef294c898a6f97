/*
 * Runtime exception exposing the response's alert message, or a fixed system-error message when
 * that message is null.
 */
package tw.com.valrovio.api.exception

import tw.com.valrovio.api.response.BaseResponse

class ValroVioException(baseResponse: BaseResponse) : RuntimeException() {
    val alertMsg = baseResponse.alertMsg ?: "系統錯誤，請聯絡客服人員協助處理"
}
