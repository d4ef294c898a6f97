/*
 * Declares one suspending call that exchanges a TourPartnerRequest for a TourPartnerLoginResult.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.TourPartnerRequest
import tw.com.valrovio.model.member.TourPartnerLoginResult

interface ITourPartnerRepository {
    suspend fun getTourPartnerToken(request: TourPartnerRequest): TourPartnerLoginResult
}
