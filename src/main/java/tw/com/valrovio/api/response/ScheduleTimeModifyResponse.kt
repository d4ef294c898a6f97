/*
 * Adds no fields, so a schedule time modify reply yields only what BaseResponse declares.
 */
package tw.com.valrovio.api.response

class ScheduleTimeModifyResponse: BaseResponse()
