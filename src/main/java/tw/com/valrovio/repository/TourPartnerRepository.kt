/*
 * Exposes ITourPartnerRepository over TourPartnerApi: the token request runs inside withIO, and
 * isApiSuccess handles the raw response.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.request.TourPartnerRequest
import tw.com.valrovio.api.service.TourPartnerApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.model.member.TourPartnerLoginResult
import tw.com.valrovio.repository.interfac1.ITourPartnerRepository

class TourPartnerRepository(
    var tourPartnerApi: TourPartnerApi
) : BaseRepository(), ITourPartnerRepository {

    override suspend fun getTourPartnerToken(request: TourPartnerRequest): TourPartnerLoginResult = withIO {
        val response = tourPartnerApi.getTourPartnerToken(request)
        // Only the tourPartnerLoginResult field of the checked response reaches callers; the
        // response's other fields are dropped here.
        return@withIO isApiSuccess(response).tourPartnerLoginResult
    }

}
