/*
 * Keeps one mutable set of domestic trip search criteria and reports it to a listener.
 * initSearchData must run first. It builds the criteria from the init response, and until then
 * every setter changes nothing and sends no callback, because the held object is null. Each setter
 * skips a value equal to the current one. Otherwise it writes the field and passes the whole
 * object, the same instance each time, to onSearchDataUpdate. Dates are held as yyyy/MM/dd
 * strings, with helpers to convert both ways.
 */
package tw.com.valrovio.ui.trip.domestic.search

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOption
import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchInit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TripDomesticSearchDataManager(private val listener: Listener) {

    companion object {
        const val DOM_TOUR_SEARCH_VALUE = "DomTour"
        const val THSR_SEARCH_VALUE = "THSR"
    }

    interface Listener {
        fun onGetRequestError(errorMsg: String?)
        fun onSearchDataUpdate(searchData: TripDomesticSearchData)
    }

    private var tripSearchData: TripDomesticSearchData? = null

    val searchValue: String?
        get() = tripSearchData?.searchValue

    val departure: TripDomesticOption?
        get() = tripSearchData?.departure

    val destination: TripDomesticOption?
        get() = tripSearchData?.destination

    val departureDate: String?
        get() = tripSearchData?.departureDate

    val travelDay: TripDomesticOption?
        get() = tripSearchData?.travelDay

    val hsrAttribute: TripDomesticOption?
        get() = tripSearchData?.hsrAttribute

    fun initSearchData(searchInit: TripDomesticSearchInit) {
        // Starts in the DOM_TOUR_SEARCH_VALUE mode with no destination chosen; the other fields
        // come straight from the init response.
        tripSearchData = TripDomesticSearchData(
            searchValue = DOM_TOUR_SEARCH_VALUE,
            departure = TripDomesticOption(searchInit.departureCityValue, searchInit.departureCityText),
            destination = null,
            departureDate = searchInit.departureDate,
            travelDay = TripDomesticOption(searchInit.travelDaysValue, searchInit.travelDaysText),
            hsrAttribute = TripDomesticOption(searchInit.hsrHolidayAttributeValue, searchInit.hsrHolidayAttributeText)
        )
        bindSearchData()
    }

    fun setSearchValue(searchValue: String) {
        // The equality check drops repeats so the listener hears only about real changes; for
        // options it relies on how TripDomesticOption defines equality.
        if (tripSearchData?.searchValue == searchValue) return
        tripSearchData?.searchValue = searchValue
        bindSearchData()
    }

    fun setDeparture(departure: TripDomesticOption) {
        if (tripSearchData?.departure == departure) return
        tripSearchData?.departure = departure
        bindSearchData()
    }

    fun setDestination(destination: TripDomesticOption) {
        if (tripSearchData?.destination == destination) return
        tripSearchData?.destination = destination
        bindSearchData()
    }

    fun setTravelDay(travelDay: TripDomesticOption) {
        if (tripSearchData?.travelDay == travelDay) return
        tripSearchData?.travelDay = travelDay
        bindSearchData()
    }

    fun setDepartureDate(date: Date) {
        // Formatting first gives a Date and the string overload below one stored form, so picking
        // the day already stored sends no update.
        val dateString = transferDateToString(date)
        if (tripSearchData?.departureDate == dateString) return
        tripSearchData?.departureDate = dateString
        bindSearchData()
    }

    fun setDepartureDate(date: String) {
        if (tripSearchData?.departureDate == date) return
        tripSearchData?.departureDate = date
        bindSearchData()
    }

    fun setHSRAttribute(hsrAttribute: TripDomesticOption) {
        if (tripSearchData?.hsrAttribute == hsrAttribute) return
        tripSearchData?.hsrAttribute = hsrAttribute
        bindSearchData()
    }

    fun transferStringToDate(string: String?): Date? {
        // Null or empty input gives null, and text that does not fit the yyyy/MM/dd pattern makes
        // SimpleDateFormat.parse throw ParseException.
        return if (string.isNullOrEmpty()) null else SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).parse(string)
    }

    private fun transferDateToString(date: Date): String =
        SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(date)

    private fun bindSearchData() {
        tripSearchData?.let(listener::onSearchDataUpdate)
    }
}
