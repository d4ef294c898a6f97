/*
 * Keeps the flight list search form in two states. tempSearchData is the form being edited, and
 * lastSearchData is the last committed search. Each edit changes tempSearchData and pushes it to
 * the listener through onBindData. The two init methods fill lastSearchData from a server
 * SearchDetail and from MpHomeInitResponse lookup data. Whichever one runs last with a response
 * present fills in the cabin and airport names and copies lastSearchData into tempSearchData.
 * getSearchRequest checks the edited form, commits it to lastSearchData and builds the request,
 * while restoreSearchData discards uncommitted edits.
 */
package tw.com.valrovio.ui.mp.list.search

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.request.mp.MpSearchLocation
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.request.mp.PaxNos
import tw.com.valrovio.api.response.mp.MpHomeInitResponse
import tw.com.valrovio.api.response.mp.SearchDetail
import tw.com.valrovio.ui.mp.home.search.AirPort
import tw.com.valrovio.ui.mp.home.search.CabinNameAndValue
import tw.com.valrovio.ui.mp.home.search.Flight
import tw.com.valrovio.ui.mp.home.search.MpSearchData
import tw.com.valrovio.util.DateFormat

class MpFlightListSearchDataManager(private val context: Context, private val listener: MpFlightListSearchDataManagerListener) {
    /**
     * setSearchData stores the caller's object by reference, not a copy, and onBindData hands out
     * this same object.
     */
    private var tempSearchData = MpSearchData()
    /**
     * Only replaced by copies, in getSearchRequest and restoreSearchData, so later edits to
     * tempSearchData don't change it.
     */
    private var lastSearchData = MpSearchData()
    var mpHomeInitResponse: MpHomeInitResponse? = null
        private set
    /**
     * Stored for callers only; it is not part of MpSearchData and is never sent to onBindData.
     */
    private var isDirectFlight: Boolean = false

    fun setSearchData(searchData: MpSearchData) {
        tempSearchData = searchData
        bindSearchData()
    }

    fun setDepartureAirPort(airPort: AirPort) {
        // Only the first flight is edited, and an empty flight list makes this a no-op.
        if (tempSearchData.flightList.isEmpty()) return
        tempSearchData.flightList.first().apply {
            this.departure = airPort
        }
        bindSearchData()
    }

    fun setDestinationAirPort(airPort: AirPort) {
        if (tempSearchData.flightList.isEmpty()) return
        tempSearchData.flightList.first().apply {
            this.destination = airPort
        }
        bindSearchData()
    }

    fun exchangeField() {
        val tempDeparture = tempSearchData.flightList.first().departure
        tempSearchData.flightList.first().apply {
            this.departure = this.destination
            this.destination = tempDeparture
        }
        bindSearchData()
    }

    /**
     * endDate becomes the return date. Leaving it null later makes getSearchRequest build a single
     * leg.
     */
    fun setDate(startDate: Date?, endDate: Date?) {
        tempSearchData.flightList.first().apply {
            this.departureDate = startDate
            this.destinationDate = endDate
        }
        bindSearchData()
    }

    fun setPassengerCount(adultCount: Int, childCount: Int, infantCount: Int) {
        tempSearchData.passengerCountOfAdult = adultCount
        tempSearchData.passengerCountOfChild = childCount
        tempSearchData.passengerCountOfInfant = infantCount
        bindSearchData()
    }

    fun setCabin(cabin: CabinNameAndValue) {
        tempSearchData.cabin = cabin
        bindSearchData()
    }

    fun setIsDirectFlight(isDirectFlight: Boolean) {
        this.isDirectFlight = isDirectFlight
    }

    fun getIsDirectFlight(): Boolean = isDirectFlight

    fun initWithSearchDetail(searchDetail: SearchDetail) {
        // Rebuilds a single flight. Only the first location gives the airports, and the second, if
        // present, gives only the return date.
        lastSearchData.flightList.clear()

        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
        val location = searchDetail.locationList[0]
        val returnLocation = searchDetail.locationList.getOrNull(1)

        var departureDate: Date? = null
        var destinationDate: Date? = null

        // A parse failure leaves the date null instead of failing the init.
        try {
            departureDate = sdf.parse(location.startDate)
        } catch (e: Exception) {
        }
        try {
            // With no second location an empty string is parsed, which fails, so destinationDate
            // stays null and the search is one way.
            destinationDate = sdf.parse(returnLocation?.startDate ?: "")
        } catch (e: Exception) {
        }

        lastSearchData.flightList.add(
                Flight(AirPort(location.departureName, location.departureCode, location.departureType),
                        AirPort(location.arrivalName, location.arrivalCode, location.arrivalType),
                        departureDate,
                        destinationDate)
        )

        lastSearchData.passengerCountOfAdult = searchDetail.paxNos.adtCount
        lastSearchData.passengerCountOfChild = searchDetail.paxNos.chdCount
        lastSearchData.passengerCountOfInfant = searchDetail.paxNos.infCount
        // The cabin name stays blank unless fixSearchDataWithMpHomeInitResponse finds a matching
        // service class.
        lastSearchData.cabin = CabinNameAndValue("", searchDetail.serviceClass)
        // If no response has been loaded yet this does nothing, and tempSearchData is only updated
        // later by initWithMpHomeInitResponse.
        fixSearchDataWithMpHomeInitResponse()
    }

    fun initWithMpHomeInitResponse(mpHomeInitResponse: MpHomeInitResponse) {
        this.mpHomeInitResponse = mpHomeInitResponse
        fixSearchDataWithMpHomeInitResponse()
    }

    fun restoreSearchData() {
        tempSearchData = lastSearchData.copy()
        bindSearchData()
    }

    /**
     * Joins the two airport names with a hyphen; airports named A and B give "A-B".
     */
    fun getSearchTitle(): String {
        val mpSearchAndSaveData = tempSearchData.flightList.first()
        return mpSearchAndSaveData.departure.name + "-" + mpSearchAndSaveData.destination.name
    }

    fun getSearchData() = tempSearchData

    /**
     * Returns null after telling the listener the error message. On success it first commits a
     * copy of the edited form to lastSearchData.
     */
    fun getSearchRequest(journeyType: String): MpSearchRequest? {
        val searchDataErrorMessage = getSearchDataErrorMessage()

        return if (searchDataErrorMessage == null) {
            lastSearchData = tempSearchData.copy()

            val sdf = "yyyy/MM/dd"
            val mpSearchLocationList: MutableList<MpSearchLocation> = ArrayList()
            val mpSearchAndSaveData: Flight = tempSearchData.flightList.first()
            // The outbound leg passes the destination code and type before the departure's, and
            // the return leg below reverses that order.
            mpSearchLocationList.add(MpSearchLocation(
                    mpSearchAndSaveData.destination.code, mpSearchAndSaveData.destination.type,
                    mpSearchAndSaveData.departure.code, mpSearchAndSaveData.departure.type,
                    DateFormat.formatDateToString(mpSearchAndSaveData.departureDate, sdf)))
            // A second leg is added only when a return date is set.
            if (mpSearchAndSaveData.destinationDate != null) {
                mpSearchLocationList.add(MpSearchLocation(
                        mpSearchAndSaveData.departure.code, mpSearchAndSaveData.departure.type,
                        mpSearchAndSaveData.destination.code, mpSearchAndSaveData.destination.type,
                        DateFormat.formatDateToString(mpSearchAndSaveData.destinationDate, sdf)
                ))
            }

            val paxNos = PaxNos(tempSearchData.passengerCountOfAdult, tempSearchData.passengerCountOfChild, tempSearchData.passengerCountOfInfant)
            MpSearchRequest(journeyType, mpSearchLocationList, paxNos, tempSearchData.cabin.value)

        } else {
            listener.onSearchDataError(searchDataErrorMessage)
            null
        }
    }

    private fun bindSearchData() {
        listener.onBindData(tempSearchData)
    }

    private fun fixSearchDataWithMpHomeInitResponse() {
        mpHomeInitResponse?.apply {
            // Matches the stored class value to get its display name. With no match the cabin
            // keeps its blank name.
            serviceClassList.find { it.classValue == lastSearchData.cabin.value }?.apply {
                lastSearchData.cabin = CabinNameAndValue(className, classValue)
            }

            // Airports are looked up across all departure regions and must match both code and
            // type.
            val locationList = departureRegionList.flatMap { it.locationList }
            lastSearchData.flightList.forEach { flight ->
                locationList.find { it.locationCode == flight.departure.code && it.locationType == flight.departure.type }?.apply {
                    flight.departure = AirPort(locationName, locationCode, locationType)
                }
                locationList.find { it.locationCode == flight.destination.code && it.locationType == flight.destination.type }?.apply {
                    flight.destination = AirPort(locationName, locationCode, locationType)
                }
            }
            // Copies lastSearchData into tempSearchData and binds it, which discards any
            // uncommitted edits.
            restoreSearchData()
        }
    }

    // Returns an error only when neither the departure nor the destination code is a known location
    private fun getSearchDataErrorMessage(): String? {
        // If the departure code is known and the destination code is not, this still returns null.
        val mpSearchAndSaveData = tempSearchData.flightList.first()
        val locationCodeList = listOf(mpSearchAndSaveData.departure.code, mpSearchAndSaveData.destination.code)
        // With no response loaded there is nothing to check against, so the search is allowed.
        val searchLocations = mpHomeInitResponse?.locationList ?: return null
        // Checks against the response's locationList, not the departure regions used to fill in
        // the airport names.
        return if (searchLocations.any { locationCodeList.any { itLocationCode -> it.locationCode == itLocationCode } }) {
            null
        } else {
            context.getString(R.string.mp_search_alert3)
        }
    }

    // Copies the cabin and every flight so later edits don't touch the source data
    private fun MpSearchData.copy(): MpSearchData {
        val data = MpSearchData()
        data.cabin = cabin.copy()
        data.passengerCountOfInfant = passengerCountOfInfant
        data.passengerCountOfChild = passengerCountOfChild
        data.passengerCountOfAdult = passengerCountOfAdult
        data.flightList.addAll(flightList.map { it.copy() })
        return data
    }

    interface MpFlightListSearchDataManagerListener {
        fun onBindData(searchData: MpSearchData)
        fun onSearchDataError(errorMessage: String)
    }
}
