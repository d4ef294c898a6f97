/*
 * Declares no properties of its own, so everything Gson fills in comes from BaseResponse.
 */
package tw.com.valrovio.api.response

class MemberEPaperUpdateResponse : BaseResponse()
