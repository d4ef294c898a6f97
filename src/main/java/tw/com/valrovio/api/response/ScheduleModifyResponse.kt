/*
 * Adds no fields, so a schedule modify reply yields only what BaseResponse declares.
 */
package tw.com.valrovio.api.response

class ScheduleModifyResponse: BaseResponse()
