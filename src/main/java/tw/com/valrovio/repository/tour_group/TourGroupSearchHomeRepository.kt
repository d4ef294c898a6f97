/*
 * Loads tour-group search data and the foreign and domestic home-init data from TourGroupHomeApi.
 * Each method is a parameterless suspend call with no shared state, and it returns the response
 * after the isApiSuccess check.
 */
package tw.com.valrovio.repository.tour_group

import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSearchResponse
import tw.com.valrovio.api.service.tour_group.TourGroupHomeApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupSearchHomeRepository

class TourGroupSearchHomeRepository(
    private val tourGroupSearchApi: TourGroupHomeApi
) : BaseRepository(), ITourGroupSearchHomeRepository {

    /**
     * Same withIO and isApiSuccess wrapping as the calls below.
     */
    override suspend fun getTourGroupSearchData(): TourGroupSearchResponse =
        withIO {
            isApiSuccess(tourGroupSearchApi.getTourGroupSearchData())
        }

    override suspend fun getTourForeignHomeInit(): HomeInitResponse =
        withIO {
            isApiSuccess(tourGroupSearchApi.getTourForeignHomeInit())
        }

    /**
     * Returns the same HomeInitResponse type as the foreign call. Only the API method it calls
     * differs.
     */
    override suspend fun getTourDomesticHomeInit(): HomeInitResponse =
        withIO {
            isApiSuccess(tourGroupSearchApi.getTourDomesticHomeInit())
        }
}
