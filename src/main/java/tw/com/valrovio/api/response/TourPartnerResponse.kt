/*
 * Gson fills this class from a login reply, placing the PaxLoginResult object in
 * tourPartnerLoginResult, which is declared non-null.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.member.TourPartnerLoginResult

data class TourPartnerResponse(
        @SerializedName("PaxLoginResult")
        val tourPartnerLoginResult: TourPartnerLoginResult
) : BaseResponse()
