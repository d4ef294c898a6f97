/*
 * Runs the hotel list screen. Each public method launches a coroutine in the supplied scope, calls
 * HotelListRepository, and passes the result, or the failure, to the view. getHotelList loads the
 * first page, resets paging and can save the search first. getFilterHotelList then keeps a running
 * hotelList, the next page index and a has-next-page flag, and adds each filtered page to the
 * list. getHotelListForMap fetches all matches in one request and leaves that paging state alone.
 */
package tw.com.valrovio.ui.hotel.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.hotel.HotelListFilterRequest
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.response.hotel.Hotel
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.hotel.HotelListRepository
import tw.com.valrovio.repository.hotel.HotelSearchValue
import tw.com.valrovio.ui.hotel.home.HotelHomeSearchValueManager

class HotelListPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: HotelListContract.View
) : BasePresenter(), HotelListContract.Presenter {

    private val repository = HotelListRepository(NetworkService.hotelListApi)
    /**
     * Goes false once a filtered page holds fewer than 30 hotels. getHotelList and filter-button
     * clicks set it back to true.
     */
    private var isFilterListHasNextPage = true
    /**
     * Holds the next page to request. It starts at 1 and becomes 2 after getHotelList's first page
     * loads.
     */
    private var filterPageIndex = 1
    /**
     * Holds all hotels gathered across pages. The view gets the whole list again after each
     * filtered page.
     */
    private var hotelList = listOf<Hotel>()

    override fun getFilterHotelList(
        hotelListFilterRequest: HotelListFilterRequest,
        isNeedToResetIndex: Boolean,
        isFromFilterBtnClick: Boolean
    ) {
        // A filter-button click reopens paging even after the final page, so new criteria are
        // always sent.
        if (isFromFilterBtnClick) {
            isFilterListHasNextPage = true
        }
        if (isFilterListHasNextPage) {
            // Going back to page 1 with an empty list makes the response replace the old results
            // instead of being added to them.
            if (isNeedToResetIndex) {
                filterPageIndex = 1
                hotelList = listOf()
            }
            hotelListFilterRequest.pageIndex = filterPageIndex
            lifecycleScope.launch {
                try {
                    repository.filterHotelList(hotelListFilterRequest).apply {
                        // Inside apply, hotelList, sessionId and hotelTotal refer to the response,
                        // so the presenter's own list needs the qualified this.
                        if (isCacheExist) {
                            // A full page of 30 hotels means another page may follow
                            if (hotelList.count() == 30) {
                                filterPageIndex++
                            } else {
                                // For example, a page of 12 hotels ends paging. The next call
                                // without a filter click goes straight to onFilterInFinalPage.
                                isFilterListHasNextPage = false
                            }
                            this@HotelListPresenter.hotelList += hotelList
                            view.onBindHotelProductFilterList(this@HotelListPresenter.hotelList, sessionId, hotelTotal)
                        } else {
                            // When the session cache is gone, the list and the page index stay
                            // unchanged.
                            view.onSessionCacheGone()
                        }
                    }
                } catch (ex: Exception) {
                    handleException(view, ex)
                }
            }
        } else {
            view.onFilterInFinalPage()
        }
    }

    override fun getHotelListForMap(hotelListFilterRequest: HotelListFilterRequest) {
        // Changes the caller's request object in place. A page size of 9999 on page 1 asks for
        // every match in one response.
        hotelListFilterRequest.pageSize = 9999
        hotelListFilterRequest.pageIndex = 1
        lifecycleScope.launch {
            try {
                repository.filterHotelList(hotelListFilterRequest).apply {
                    if (isCacheExist) {
                        view.onBindHotelListForMap(hotelList)
                    } else {
                        view.onSessionCacheGone()
                    }
                }
            } catch (ex: Exception) {
                handleException(view, ex)
            }
        }
    }

    override fun getHotelList(
        hotelListRequest: HotelListRequest,
        isNeedToSaveSearchValue: Boolean,
        searchName: String
    ) {
        if (isNeedToSaveSearchValue) {
            // Saving runs before the request is sent, and it can blank cityCode on the same
            // request object that is then sent.
            saveSearchValueToDB(hotelListRequest, searchName)
        }

        // Paging resets at once, before the first page has arrived.
        isFilterListHasNextPage = true
        filterPageIndex = 1

        lifecycleScope.launch {
            try {
                repository.getHotelList(hotelListRequest).let {
                    hotelList = it.hotelList
                    // After the first page the index is 2, so a filter call without reset asks for
                    // page 2.
                    filterPageIndex++
                    view.onBindHotelList(it)
                }
            } catch (ex: Exception) {
                // ValroVioException carries its own alert message for the view.
                if (ex is ValroVioException) {
                    // Only this method shows the exception's alert message. The other methods pass
                    // every failure to handleException.
                    view.showValroVioExceptionView(ex.alertMsg)
                } else {
                    handleException(view, ex)
                }
            }
        }
    }

    override fun getHotelSearchViewRoomTypeRule() {
        lifecycleScope.launch {
            try {
                repository.getHotelSearchViewRoomTypeRule().let {
                    view.onBindHotelSearchViewRoomTypeRule(it)
                }
            } catch (ex: Exception) {
                handleException(view, ex)
            }
        }
    }

    private fun saveSearchValueToDB(
        hotelListRequest: HotelListRequest,
        searchName: String
    ) {
        var longitude = ""
        var latitude = ""

        // Coordinates of (0, 0) count as absent; otherwise they replace the city code
        hotelListRequest.coordinates?.let {
            // Only one value needs to be nonzero: (121.5, 0.0) counts as present and clears
            // cityCode, while (0.0, 0.0) keeps it.
            if (it.longitude != 0.0 || it.latitude != 0.0) {
                longitude = it.longitude.toString()
                latitude = it.latitude.toString()
                hotelListRequest.cityCode = ""
            }
        }

        // The search value joins five fields with commas, e.g. coordinates 121.5/25.0 give
        // ",<locationNo>,<hotelNo>,121.5,25.0".
        HotelHomeSearchValueManager.save(
            HotelSearchValue(
                searchName = searchName,
                searchValue = "${hotelListRequest.cityCode},${hotelListRequest.locationNo},${hotelListRequest.hotelNo},$longitude,$latitude",
                startDate = hotelListRequest.checkInDate,
                endDate = hotelListRequest.checkOutDate,
                roomCount = hotelListRequest.room.roomNumber,
                adultCount = hotelListRequest.room.adultsNumber,
                childCount = hotelListRequest.room.childNumber,
                childAgeList = hotelListRequest.room.childAgeList
            )
        )
    }
}
