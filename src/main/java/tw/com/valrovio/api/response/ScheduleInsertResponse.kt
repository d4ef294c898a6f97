/*
 * Adds no fields, so a schedule insert reply yields only what BaseResponse declares.
 */
package tw.com.valrovio.api.response

class ScheduleInsertResponse: BaseResponse()
