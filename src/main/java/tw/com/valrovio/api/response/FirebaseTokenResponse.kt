/*
 * Declares a response type that adds no fields to BaseResponse.
 */
package tw.com.valrovio.api.response

class FirebaseTokenResponse : BaseResponse()
