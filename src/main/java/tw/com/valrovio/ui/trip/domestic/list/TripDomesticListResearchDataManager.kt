/*
 * Keeps the re-search form's choices as one immutable TripDomesticListResearchData. Each setter
 * copies the data with one field changed and passes the copy to update, which replaces the data
 * and tells the listener straight away, on the caller's thread. initSearchData seeds the place,
 * date, days and trip type fields from the server's init values and leaves searchValue as it was.
 * Dates are stored as yyyy/MM/dd text, written by setDepartureDate and read back by
 * transferStringToDate.
 */
package tw.com.valrovio.ui.trip.domestic.list

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOption
import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchInit

/**
 * Holds the re-search form's choices and tells [listener] after every change, so the form always
 * shows what a search would send.
 */
class TripDomesticListResearchDataManager(private val listener: Listener) {

    interface Listener {
        fun onSearchDataUpdate(searchData: TripDomesticListResearchData)
    }

    /**
     * Every field starts null, and the listener is not called until the first update.
     */
    private var data = TripDomesticListResearchData()

    /** Starts the form from the search the list shows. */
    fun initSearchData(init: TripDomesticSearchInit) {
        // searchValue is not part of this copy, so a value set earlier survives the re-seed.
        update(
            data.copy(
                departure = TripDomesticOption(init.departureCityValue, init.departureCityText),
                destination = TripDomesticOption(init.travelCityValue, init.travelCityText),
                departureDate = init.departureDate,
                travelDay = TripDomesticOption(init.travelDaysValue, init.travelDaysText),
                hsrAttribute = TripDomesticOption(init.hsrHolidayAttributeValue, init.hsrHolidayAttributeText),
            )
        )
    }

    fun getSearchValue(): String? = data.searchValue

    fun setSearchValue(searchValue: String) = update(data.copy(searchValue = searchValue))

    fun getDeparture(): TripDomesticOption? = data.departure

    fun setDeparture(departure: TripDomesticOption) = update(data.copy(departure = departure))

    fun getDestination(): TripDomesticOption? = data.destination

    fun setDestination(destination: TripDomesticOption) = update(data.copy(destination = destination))

    fun getDepartureDate(): String? = data.departureDate

    /**
     * The Date is turned into a four-digit year, then a two-digit month and a two-digit day,
     * joined by slashes.
     */
    fun setDepartureDate(date: Date) = update(data.copy(departureDate = dateFormat().format(date)))

    fun getTravelDay(): TripDomesticOption? = data.travelDay

    fun setTravelDay(travelDay: TripDomesticOption) = update(data.copy(travelDay = travelDay))

    fun getHsrAttribute(): TripDomesticOption? = data.hsrAttribute

    fun setHSRAttribute(hsrAttribute: TripDomesticOption) = update(data.copy(hsrAttribute = hsrAttribute))

    /** yyyy/MM/dd to a date; null for an empty or malformed value. */
    fun transferStringToDate(date: String?): Date? =
        date?.takeIf { it.isNotEmpty() }?.let { runCatching { dateFormat().parse(it) }.getOrNull() }

    private fun update(newData: TripDomesticListResearchData) {
        data = newData
        // The listener is called on every update, even when the new data equals the old.
        listener.onSearchDataUpdate(newData)
    }

    /**
     * A new formatter is made on each call, so no formatter state is shared between calls.
     */
    private fun dateFormat() = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
}
