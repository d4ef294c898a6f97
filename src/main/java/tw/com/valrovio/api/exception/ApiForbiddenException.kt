/*
 * Runtime exception that copies a response's alert and error messages into mutable, publicly
 * readable fields.
 */
package tw.com.valrovio.api.exception

import tw.com.valrovio.api.response.BaseResponse

class ApiForbiddenException(baseResponse: BaseResponse) : RuntimeException() {
    var alertMsg = baseResponse.alertMsg
    var errorMsg = baseResponse.errorMsg
}
