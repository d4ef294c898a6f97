package tw.com.valrovio.ui.mp.list

import android.content.Context
import android.content.Intent
import android.icu.util.Currency
import java.util.Locale
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.mp.Airline
import tw.com.valrovio.api.response.mp.Flight
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.api.response.mp.WarningInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.extension.forceToInt
import tw.com.valrovio.extension.fromIsoToNumberOnlyDateTimeFormat
import tw.com.valrovio.firebase.ecommerce.event.GA4SelectItemEvent
import tw.com.valrovio.firebase.ecommerce.event.GA4ViewItemEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4MpEventItem
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.mp.filter.MpFilterCustomView
import tw.com.valrovio.ui.mp.list.date_selector.MpFlightDateSelectorCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchDataManager

class MpFlightListActivity :
    BaseActivity(),
    MpFlightListContract.View,
    MpFlightListAdapter.MpFlightListAdapterListener,
    MpFilterCustomView.MpFilterCustomViewListener,
    MpFlightListManager.MpFlightListManagerListener,
    MpFlightDateSelectorCustomView.MpFlightDateSelectorCustomViewListener,
    CalendarView.CalendarViewListener,
    CalendarView.MpCalendarViewListener,
    FillDocumentBottomSheet.FillDocumentBottomSheetListener,
    MpFlightListSearchDataManager.MpFlightListSearchDataManagerListener,
    MpFlightListSearchCustomView.MpFlightListSearchCustomViewListener {

    private var searchRequest: MpSearchRequest? = null
    private var warningInfo: WarningInfo? = null

    private var selectedSegmentCount = 0
    private var locationText: String? = null

    private lateinit var searchResponse: MpSearchResponse
    private var airlineList: List<Airline>? = null

    private fun logGA4ViewItemEvent(searchResponse: MpSearchResponse) {
        // Missing ga4 data still logs the event, with null id and items.
        val transactionId = searchResponse.ga4?.ecommerce?.transactionId
        val items = searchResponse.ga4?.ecommerce?.items?.map {
            GA4MpEventItem(
                it.itemId,
                it.itemName,
                it.itemBrand,
                it.itemCategory,
                it.itemCategory2,
                it.itemCategory3,
                it.itemCategory4,
                it.itemCategory5,
                it.itemVariant,
                it.itemType,
                null,
                null,
                null,
                null,
                it.itemJourneyType
            )
        }
        GA4ViewItemEvent(
            transactionId, null, items, null
        ).logEvent(applicationContext)
    }

    /**
     * flightList must be non-empty for first() and last(), and searchResponse must already be
     * assigned, since it is lateinit.
     */
    private fun logGA4SelectItemEvent(flightItem: MpFlightItem) {
        // Currency comes from the Taiwan locale, not from the response.
        val currencyCode = Currency.getInstance(Locale.TAIWAN).currencyCode
        val itemId = getFlightListCode(flightItem.flightList)
        val itemName = getAirLineCode(flightItem.flightList)
        // A non-null but empty items list makes get(0) throw; only a null ga4, ecommerce or items
        // list falls through to null.
        val itemBrand = searchResponse.ga4?.ecommerce?.items?.get(0)?.itemBrand
        val itemCategory = searchResponse.ga4?.ecommerce?.items?.get(0)?.itemCategory
        val itemCategory2 =
            searchResponse.ga4?.ecommerce?.items?.get(0)?.itemCategory2
        val itemCategory2String = getDestinationCountry(itemCategory2, selectedSegmentCount)
        // Category 3 is the last flight's arrival and category 4 the first flight's departure, so
        // multi-leg items describe the whole trip.
        val itemCategory3String =
            getCityAndAirport(flightItem.flightList.last().destinationLocation)
        val itemCategory4String =
            getCityAndAirport(flightItem.flightList.first().departureLocation)
        val itemCategory5String = flightItem.departureDateTime.fromIsoToNumberOnlyDateTimeFormat()
        val itemVariant = searchResponse.ga4?.ecommerce?.items?.get(0)?.itemVariant
        val itemType = searchResponse.ga4?.ecommerce?.items?.get(0)?.itemType
        val price = flightItem.price.forceToInt()
        val itemJourneyType = searchResponse.ga4?.ecommerce?.items?.get(0)?.itemJourneyType
        val items = listOf(
            GA4MpEventItem(
                itemId,
                itemName,
                itemBrand,
                itemCategory,
                itemCategory2String,
                itemCategory3String,
                itemCategory4String,
                itemCategory5String,
                itemVariant,
                itemType,
                null,
                price,
                null,
                null,
                itemJourneyType
            )
        )
        GA4SelectItemEvent(
            null, currencyCode, items
        ).logEvent(applicationContext)
    }

    private fun getAirLineCode(
        flightList: List<Flight>
    ): String {
        // One code per flight, joined by "_" in flight order. Each airline is matched by whether
        // its name contains the flight's airline name, and the first match wins. A flight with no
        // match, or a null airlineList, leaves an empty slot, e.g. "X_" for two flights where only
        // the first matches.
        return flightList.joinToString("_") { flight ->
            airlineList?.firstOrNull {
                it.airlineName.contains(flight.airlineName)
            }?.airlineCode ?: ""
        }
    }

    private fun getFlightListCode(
        flightList: List<Flight>
    ): String {
        // An empty flight list gives "".
        return flightList.joinToString("_") { flight ->
            flight.flightCode
        }
    }

    // Turns "first second ..." into "second_first".
    private fun getCityAndAirport(
        value: String
    ): String {
        // Needs at least two single-space-separated words after trimming, or indexing [1] throws;
        // e.g. "A B C" becomes "B_A" and the third word is dropped.
        return "${value.trim().split(" ")[1]}_${value.trim().split(" ")[0]}"
    }

    private fun getDestinationCountry(
        value: String?,
        selectedSegmentCount: Int
    ): String? {
        val split = value?.split(";")
        // A null value leaves split null, and null != 1, so the first branch runs and returns "".
        // A single part is returned as-is for any index. Otherwise the part at
        // selectedSegmentCount is used and must exist: "A;B" with 1 gives "B".
        return if (split?.size != 1) {
            split?.get(selectedSegmentCount) ?: ""
        } else {
            value
        }
    }

    companion object {

        private const val EXTRA_SEARCH_REQUEST = "searchRequest_MpFlightListActivity"
        private const val EXTRA_WARNING_INFO = "warningInfo_MpFlightListActivity"
        private const val EXTRA_IS_DIRECT_FLIGHT = "isDirectFlight_MpFlightListActivity"
        private const val EXTRA_SELECTED_SEGMENT_COUNT = "selectedSegmentCount_MpFlightListActivity"
        private const val EXTRA_LOCATION_TEXT = "locationText_MpFlightListActivity"
        private const val EXTRA_FILTER_CONDITION = "filterCondition_MpFlightListActivity"
        private const val EXTRA_BAR_TITLE_TEXT = "barTitleText_MpFlightListActivity"

        fun getIntent(
            context: Context,
            searchRequest: MpSearchRequest,
            isDirectFlight: Boolean,
            locationText: String,
            filterCondition: String
        ): Intent {
            return Intent(context, MpFlightListActivity::class.java)
                .putExtra(EXTRA_SEARCH_REQUEST, searchRequest)
                .putExtra(EXTRA_IS_DIRECT_FLIGHT, isDirectFlight)
                .putExtra(EXTRA_SELECTED_SEGMENT_COUNT, 0)
                .putExtra(EXTRA_LOCATION_TEXT, locationText)
                .putExtra(EXTRA_FILTER_CONDITION, filterCondition)
        }

        /**
         * Unlike the shorter overload, this one also carries warning info and a bar title.
         */
        fun getIntent(
            context: Context,
            searchRequest: MpSearchRequest,
            warningInfo: WarningInfo?,
            isDirectFlight: Boolean,
            locationText: String,
            filterCondition: String,
            barTitleText: String
        ): Intent {
            return Intent(context, MpFlightListActivity::class.java)
                .putExtra(EXTRA_SEARCH_REQUEST, searchRequest)
                .putExtra(EXTRA_WARNING_INFO, warningInfo)
                .putExtra(EXTRA_IS_DIRECT_FLIGHT, isDirectFlight)
                .putExtra(EXTRA_SELECTED_SEGMENT_COUNT, 0)
                .putExtra(EXTRA_LOCATION_TEXT, locationText)
                .putExtra(EXTRA_FILTER_CONDITION, filterCondition)
                .putExtra(EXTRA_BAR_TITLE_TEXT, barTitleText)
        }
    }
}
