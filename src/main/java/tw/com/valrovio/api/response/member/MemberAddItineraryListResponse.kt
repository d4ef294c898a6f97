/*
 * Response type that declares no members of its own beyond those inherited from BaseResponse.
 */
package tw.com.valrovio.api.response.member

import tw.com.valrovio.api.response.BaseResponse

class MemberAddItineraryListResponse : BaseResponse()
