/*
 * Response type that adds no fields beyond those of BaseResponse.
 */
package tw.com.valrovio.api.response.member

import tw.com.valrovio.api.response.BaseResponse

class MemberUsePromoResponse : BaseResponse()
