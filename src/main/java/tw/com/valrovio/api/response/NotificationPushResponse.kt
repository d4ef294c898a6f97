/*
 * Adds no fields to BaseResponse, so only inherited data is parsed.
 */
package tw.com.valrovio.api.response

class NotificationPushResponse : BaseResponse()
