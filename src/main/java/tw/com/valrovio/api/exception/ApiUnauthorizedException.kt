/*
 * Runtime exception that copies a response's alert and error messages into private fields, which
 * callers outside the class cannot read.
 */
package tw.com.valrovio.api.exception

import tw.com.valrovio.api.response.BaseResponse

class ApiUnauthorizedException(baseResponse: BaseResponse) : RuntimeException() {
    private var alertMsg = baseResponse.alertMsg
    private var errorMsg = baseResponse.errorMsg
}
