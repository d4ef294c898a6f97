/*
 * Turns one leg of a multi-segment flight search response into selectable list items, filter chip
 * options and booking detail rows. One of the setAndGetFilterOption overloads must run first: it
 * stores the response, the leg's NextSegment candidates, the return-trip flag and the listener in
 * lateinit fields that every later call reads. It also builds the filter chips, and while doing so
 * records whether any direct flight exists, which changes what getSortList offers.
 * getFilteredFlightItemList resolves the candidates into items, runs them through airline,
 * transit, time and airport filters, then sorts them with the sort type held by the sort manager.
 * itemSelect ends the flow through the listener, with either a final breakdown number or the next
 * leg's candidates.
 */
package tw.com.valrovio.ui.mp.list

import android.content.Context
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.Airline
import tw.com.valrovio.api.response.mp.Flight
import tw.com.valrovio.api.response.mp.FlightDetail
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.api.response.mp.NextSegment
import tw.com.valrovio.api.response.mp.TransitCondition
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.model.chip.ChipGroup
import tw.com.valrovio.ui.mp.booking.flight.MpBookingFlightDetail
import tw.com.valrovio.ui.mp.filter.MpFilterCondition
import tw.com.valrovio.ui.mp.filter.MpFilterInitData
import tw.com.valrovio.ui.mp.filter.MpFilterTime

class MpFlightListManager(private val context: Context) {
    interface MpFlightListManagerListener {
        fun onAllSelectFinished(breakdownSelectNo: String)
        fun onGoToNextSegment(nextSegmentList: List<NextSegment>)
    }

    private val sortManager = MpFlightListSortManager()
    /**
     * Candidates for the leg being shown; each setAndGetFilterOption call replaces it, and every
     * item list is rebuilt from it.
     */
    private lateinit var nextSegmentList: MutableList<NextSegment>
    private lateinit var searchResult: MpSearchResponse
    /**
     * When true, each outbound item carries a nested list of its return-trip items.
     */
    private var isContainReturnTrip = false
    private lateinit var listener: MpFlightListManagerListener
    /**
     * Only ever set to true, in getFilterInitData, and never reset, so it stays true after any
     * earlier leg had a direct flight.
     */
    private var isContainDirectFlight = false

    fun setAndGetFilterOption(
        journeyType: String,
        searchResult: MpSearchResponse,
        isContainReturnTrip: Boolean,
        listener: MpFlightListManagerListener,
        isOnlyDirectFlight: Boolean,
        defaultCommonCondition: String?,
        defaultAirline: String?,
    ): MpFilterInitData {
        this.searchResult = searchResult
        this.isContainReturnTrip = isContainReturnTrip
        this.listener = listener
        this.nextSegmentList = mutableListOf()
        // Builds the first leg's candidates from the response's multiSegmentList; a null
        // nextSegmentList becomes empty, so that candidate later gets a breakDownNo and books
        // directly.
        searchResult.multiSegmentList.forEach {
            this.nextSegmentList.add(
                NextSegment(
                    it.breakdownSelectNo,
                    it.nextSegmentList ?: listOf(),
                    it.startSegmentSelectNo,
                    it.filterPrice,
                    it.startSegmentPrice
                )
            )
        }
        return getFilterInitData(journeyType, isOnlyDirectFlight, defaultCommonCondition, defaultAirline)
    }

    /**
     * Takes an explicit candidate list, so it suits a later leg; filter defaults are left at no
     * direct-only flag, no default condition and no default airline.
     */
    fun setAndGetFilterOption(
        journeyType: String,
        searchResult: MpSearchResponse,
        segmentList: List<NextSegment>,
        isContainReturnTrip: Boolean,
        listener: MpFlightListManagerListener
    ): MpFilterInitData {
        this.searchResult = searchResult
        this.nextSegmentList = segmentList.toMutableList()
        this.isContainReturnTrip = isContainReturnTrip
        this.listener = listener
        return getFilterInitData(journeyType)
    }

    fun itemSelect(item: MpFlightItem) {
        // breakDownNo is non-null only when the item has no further segments (see
        // getFlightItemList), so the branch decides between finishing the booking and moving to
        // the next leg.
        if (item.breakDownNo != null) {
            // 直接訂位
            this.listener.onAllSelectFinished(item.breakDownNo)
        } else {
            this.listener.onGoToNextSegment(item.nextSegmentList)
        }
    }

    fun getFilteredFlightItemList(filterCondition: MpFilterCondition): List<MpFlightItem> {
        // Items are rebuilt on every call, so assigning returnTripFlightItemList below changes
        // only this call's objects.
        val flightItemList = getFlightItemList(nextSegmentList, isContainReturnTrip)
        if (isContainReturnTrip) {
            // The outbound items go through the full filter chain; their nested return items are
            // filtered only by the return time ranges.
            val mappedItemList = filter(flightItemList, filterCondition)
            mappedItemList.forEach {
                it.returnTripFlightItemList = it.returnTripFlightItemList?.let { returnTripItems ->
                    timeRangeFilter(returnTripItems, filterCondition.returnTripStartRange, filterCondition.returnTripArriveRange)
                }
            }
            // Drops outbound items whose return list is null or became empty; for example, with a
            // return start range of 6 to 12, an item whose only return flight departs at 22 is
            // removed.
            return mappedItemList.filter { it.returnTripFlightItemList?.isNotEmpty() ?: false }
        } else {
            return filter(flightItemList, filterCondition)
        }
    }

    fun onAdvanceModeItemClick(breakDownNo: String) {
        listener.onAllSelectFinished(breakDownNo)
    }

    /**
     * first throws if no segment has this number, and getFlightList throws for an unknown flight
     * number.
     */
    fun getSegmentDetail(selectedSegmentIndex: String): List<MpBookingFlightDetail> {
        val selectedSegment = searchResult.flightSegmentList.first { it.flightSegmentNo == selectedSegmentIndex }
        val selectedFlightList = getFlightList(selectedSegment.flightList)
        return selectedFlightList.mapIndexed { index, flight ->
            var transitText = ""
            var transitTime = ""
            // Transit info sits between consecutive flights, so the last flight gets none; three
            // flights read transitList entries 0 and 1, so transitList needs at least size minus
            // one entries.
            if (index != selectedFlightList.size - 1) {
                transitText = selectedSegment.transitList[index].transitText
                transitTime = selectedSegment.transitList[index].transitTime
            }
            MpBookingFlightDetail(
                segmentInfo = null,
                flightDetail = FlightDetail(
                    departureTime = flight.departureTime,
                    departureDate = flight.departureDate,
                    departureLocation = flight.departureLocation,
                    departureTerminal = flight.departureTerminal,
                    destinationTime = flight.destinationTime,
                    destinationDate = flight.destinationDate,
                    destinationLocation = flight.destinationLocation,
                    destinationTerminal = flight.destinationTerminal,
                    airLine = flight.airlineName,
                    airLinePic = flight.airlineLogo,
                    codeSharingAirLine = flight.codeSharingAirLine,
                    cabin = "",
                    flightCode = flight.flightCode,
                    flightModel = flight.flightModel,
                    luggageMsg = "",
                    flightDuration = flight.flightDuration,
                    stopOverNote = flight.stopoverNote,
                    stopOverMsg = flight.stopoverMsg,
                    transferFlightMsg = transitText,
                    transferFlightTime = transitTime
                )
            )
        }
    }

    /**
     * Which sort options appear depends on isContainDirectFlight, so call this after a
     * setAndGetFilterOption call.
     */
    fun getSortList(): List<MpFlightSortType> {
        return sortManager.getSortList(isContainDirectFlight)
    }

    fun getSelectedSortType(): MpFlightSortType {
        return sortManager.selectedSortType
    }

    fun setSortType(sortType: MpFlightSortType) {
        sortManager.selectedSortType = sortType
    }

    private fun getFilterInitData(
        journeyType: String,
        isOnlyDirectFlight: Boolean = false,
        defaultCommonCondition: String? = null,
        defaultAirline: String? = null
    ): MpFilterInitData {
        // Built without return-trip nesting, because the chips describe only this leg's segments.
        val flightItemList = getFlightItemList(nextSegmentList, false)

        val airlineSet = mutableSetOf<Airline>()
        val commonConditionSet = mutableSetOf<TransitCondition>()
        val departureAirportCodeSet = mutableSetOf<String>()
        val arrivalAirportCodeSet = mutableSetOf<String>()
        // The sets collect each distinct option across all candidates, so a chip appears once even
        // when many items share it.
        flightItemList.forEach { item ->
            searchResult.flightSegmentList.first { it.flightSegmentNo == item.segmentIndex }.let { segment ->
                // 航空公司
                val airline = searchResult.filterDetail.airlineList?.firstOrNull { it.airlineCode == segment.airlineCode }
                    ?: segment.airlineCode.ifEmpty { null }?.let { Airline(it, segment.airlineName) }
                airline?.let { airlineSet.add(it) }

                // 一般選項
                val transitCondition =
                    searchResult.filterDetail.transitConditionList?.firstOrNull { it.transitValue == segment.transitValue }
                transitCondition?.let { commonConditionSet.add(it) }
                // Direct flights are detected here by the enum's condition value, while items use
                // the literal compared in getFlightItemList.
                if (transitCondition?.transitValue == MpFlightCommonCondition.DIRECT_FLIGHT.condition) {
                    isContainDirectFlight = true
                }

                // 排除廉價航空
                if (searchResult.filterDetail.isLcc && segment.isLcc) {
                    commonConditionSet.add(
                        TransitCondition(
                            context.getString(R.string.exclude_cheap_flight),
                            context.getString(R.string.exclude_cheap_flight)
                        )
                    )
                }

                // 出發機場
                departureAirportCodeSet.add(item.departureLocation)

                // 到達機場
                arrivalAirportCodeSet.add(item.destinationLocation)
            }
        }

        // Chip group order is general conditions, airline, departure airport, arrival airport;
        // each header has an empty key and a localized title, and the airport titles are formatted
        // with journeyType.
        return MpFilterInitData(
            listOf(
                // 一般選項
                ChipGroup(
                    KeyValue("", context.getString(MpFlightFilterType.COMMON_CONDITION.resId)),
                    commonConditionSet.map { KeyValue(it.transitText, it.transitValue) }),
                // 航空公司
                ChipGroup(
                    KeyValue("", context.getString(MpFlightFilterType.AIRLINE.resId)),
                    airlineSet.map { KeyValue(it.airlineCode, it.airlineName) }
                ),
                // 出發機場
                ChipGroup(
                    KeyValue(
                        "",
                        context.getString(MpFlightFilterType.DEPARTURE_AIRPORT.resId, journeyType)
                    ),
                    departureAirportCodeSet.map { KeyValue(it, it) }
                ),
                // 到達機場
                ChipGroup(
                    KeyValue(
                        "",
                        context.getString(MpFlightFilterType.ARRIVAL_AIRPORT.resId, journeyType)
                    ),
                    arrivalAirportCodeSet.map { KeyValue(it, it) }
                )
            ), getDefaultConditionKeyList(isOnlyDirectFlight, defaultCommonCondition, defaultAirline), isOnlyDirectFlight
        )

    }

    /**
     * Example: defaultCommonCondition "1" with defaultAirline "BR" gives [one-transfer label,
     * "BR"]; a null or unknown code with isOnlyDirectFlight true gives just the direct-flight
     * label.
     */
    private fun getDefaultConditionKeyList(
        isOnlyDirectFlight: Boolean,
        defaultCommonCondition: String? = null,
        defaultAirline: String? = null
    ): MutableList<String> {
        val keyList: MutableList<String> = mutableListOf()
        when (defaultCommonCondition) {
            "0" -> {
                val directFlight = context.getString(R.string.direct_flight)
                keyList.add(directFlight)
            }

            "1" -> {
                val oneStopFlight = context.getString(R.string.one_transfer)
                keyList.add(oneStopFlight)
            }

            "2" -> {
                val twoStopFlight = context.getString(R.string.two_transfer)
                keyList.add(twoStopFlight)
            }

            else -> {
                if (isOnlyDirectFlight) {
                    val directFlight = context.getString(R.string.direct_flight)
                    keyList.add(directFlight)
                }
            }
        }

        // The airline code is appended as the key itself, so it preselects only if it equals an
        // airline chip's code.
        if (!defaultAirline.isNullOrEmpty()) keyList.add(defaultAirline)

        return keyList
    }

    /**
     * Order of steps: airline, transit, departure-time range, departure airport, arrival airport,
     * then sort. Every filter except the time range passes items through unchanged when its
     * selection list is empty.
     */
    private fun filter(
        flightItemList: List<MpFlightItem>,
        filterCondition: MpFilterCondition
    ): List<MpFlightItem> = sort(
        arrivalAirportFilter(
            departureAirportFilter(
                timeRangeFilter(
                    transitFilter(
                        airLineFilter(
                            flightItemList,
                            filterCondition.airline
                        ), filterCondition.commonCondition
                    ),
                    filterCondition.departureStartRange,
                    filterCondition.departureArriveRange
                ),
                filterCondition.departureAirportList
            ), filterCondition.arrivalAirportList
        ), sortManager.selectedSortType
    )

    /**
     * Keeps the order of indexList; throws if any flight number is missing from the response's
     * flightList.
     */
    private fun getFlightList(indexList: List<String>): List<Flight> = indexList.map { flightNo ->
        searchResult.flightList.first { it.flightNo == flightNo }
    }

    /**
     * Recursion goes at most one level deep, because the nested call passes false for return
     * trips.
     */
    private fun getFlightItemList(
        nextSegmentList: List<NextSegment>,
        isContainReturnTrip: Boolean
    ): List<MpFlightItem> = nextSegmentList.map { nextSegment ->
        searchResult.flightSegmentList.first { it.flightSegmentNo == nextSegment.nextSegmentSelectNo }
            .let {
                // price shows the candidate's priceDiffer, while priceInt (filterPrice) is the
                // number every price-based sort compares.
                MpFlightItem(
                    departureTime = it.departureTime,
                    destinationTime = it.arrivalTime,
                    departureLocation = it.departureLocation,
                    destinationLocation = it.arrivalLocation,
                    durationTime = it.flightSegmentTime,
                    transfer = it.transitValue,
                    isDirectFlight = it.transitValue == "直飛",
                    airLineImageUrl = it.airlineLogo,
                    airLine = it.airlineName,
                    airlineCode = it.airlineCode,
                    price = nextSegment.priceDiffer,
                    segmentIndex = it.flightSegmentNo,
                    departureDateTime = it.departureDateTime,
                    dateVariation = it.dateVariation,
                    priceInt = nextSegment.filterPrice,
                    returnTripFlightItemList = if (isContainReturnTrip) {
                        getFlightItemList(nextSegment.nextSegmentList, false)
                    } else {
                        null
                    },
                    breakDownNo = if (nextSegment.nextSegmentList.isEmpty()) {
                        nextSegment.breakdownSelectNo
                    } else {
                        null
                    },
                    nextSegmentList = nextSegment.nextSegmentList,
                    labelList = it.labelList,
                    flightList = getFlightList(it.flightList)
                )
            }
    }

    /**
     * 航空公司
     */
    private fun airLineFilter(items: List<MpFlightItem>, airline: List<String>): List<MpFlightItem> {
        // An empty selection means no airline filter; otherwise an item stays if its segment's
        // airline code matches any selected code.
        if (airline.isEmpty()) {
            return items
        }
        return items.filter { item ->
            val segment = searchResult.flightSegmentList.first { it.flightSegmentNo == item.segmentIndex }
            if (airline.isEmpty()) {
                return@filter false
            }
            airline.forEach { code ->
                if (code == segment.airlineCode) {
                    return@filter true
                }
            }
            return@filter false
        }
    }

    /**
     * 起飛與抵達時間範圍
     */
    private fun timeRangeFilter(
        items: List<MpFlightItem>,
        departureRangeLimit: MpFilterTime,
        destinationRangeLimit: MpFilterTime
    ) = items.filter {
        // Reads the first two characters as the hour, so times must start with two digits;
        // otherwise substring or toInt throws. For example, "23:40" becomes 23.
        val departureTime = it.departureTime.substring(0, 2).toInt()
        val destinationTime = it.destinationTime.substring(0, 2).toInt()
        // Start is inclusive and end exclusive: hour 23 passes a range of 18 to 24 but fails 0 to
        // 23. Both departure and arrival hours must fall inside their ranges.
        departureTime >= departureRangeLimit.startTime && departureTime < departureRangeLimit.endTime &&
                destinationTime >= destinationRangeLimit.startTime && destinationTime < destinationRangeLimit.endTime
    }

    /**
     * 一般條件
     */
    private fun transitFilter(items: List<MpFlightItem>, commonCondition: List<String>): List<MpFlightItem> {
        // An empty selection means no transit filter.
        if (commonCondition.isEmpty()) {
            return items
        }
        return items.filter { item ->
            val segment = searchResult.flightSegmentList.first { it.flightSegmentNo == item.segmentIndex }

            // When exclude-LCC is the only selection, every non-LCC segment is kept whatever its
            // transit value.
            if (commonCondition.isNotEmpty() && commonCondition.contains(MpFlightCommonCondition.EXCLUDE_LCC.condition)) {
                if (!segment.isLcc && commonCondition.size == 1) {
                    // 排除廉價航空
                    return@filter true
                }
            }

            val transitValue = segment.transitValue

            if (commonCondition.isEmpty()) {
                return@filter false
            }

            // Otherwise the segment's transit value must equal one of the selections; if
            // exclude-LCC is also selected, a match is kept only when the segment is not LCC.
            // Example: selecting direct plus exclude-LCC keeps direct non-LCC segments and drops
            // direct LCC ones and any one-stop flights.
            commonCondition.forEach { condition ->
                if (condition == transitValue) {
                    commonCondition.forEach {
                        if (it == MpFlightCommonCondition.EXCLUDE_LCC.condition) {
                            if (!segment.isLcc) {
                                return@filter true
                            }
                            return@filter false
                        }
                    }
                    return@filter true
                }
            }

            return@filter false
        }
    }

    /**
     * 機場條件
     */
    private fun airportFilter(
        items: List<MpFlightItem>,
        airportList: List<String>,
        isDeparture: Boolean
    ): List<MpFlightItem> {
        if (airportList.isEmpty()) {
            return items
        }
        return items.filter { item ->
            val segment = searchResult.flightSegmentList.first { it.flightSegmentNo == item.segmentIndex }
            // Compares against the segment's locations, which are the same values
            // getFlightItemList copied into the item.
            val airportCode = if (isDeparture) {
                segment.departureLocation
            } else {
                segment.arrivalLocation
            }
            // An item stays if its airport matches any selected code.
            airportList.forEach { code ->
                if (code == airportCode) {
                    return@filter true
                }
            }
            return@filter false
        }
    }

    private fun departureAirportFilter(
        items: List<MpFlightItem>,
        departureAirportList: List<String>
    ): List<MpFlightItem> = airportFilter(items, departureAirportList, true)

    private fun arrivalAirportFilter(
        items: List<MpFlightItem>,
        arrivalAirportList: List<String>
    ): List<MpFlightItem> = airportFilter(items, arrivalAirportList, false)

    private fun sort(items: List<MpFlightItem>, sortType: MpFlightSortType): List<MpFlightItem> =
        when (sortType) {
            // 價格低至高
            MpFlightSortType.PRICE_LOW_TO_HIGH -> items.sortedWith(
                compareBy({ it.priceInt }, { it.departureDateTime })
            )

            // 直飛優先
            MpFlightSortType.DIRECT_FLIGHT_PREFERRED -> {
                // A partition rather than a comparator: both groups keep the order they had after
                // filtering.
                val directFlightList = mutableListOf<MpFlightItem>()
                val otherFlightList = mutableListOf<MpFlightItem>()
                items.forEach {
                    if (it.isDirectFlight) {
                        directFlightList.add(it)
                    } else {
                        otherFlightList.add(it)
                    }
                }
                directFlightList + otherFlightList
            }

            // 飛行時間短至長
            MpFlightSortType.FLIGHT_HOUR_SHORT_TO_LONG -> items.sortedWith(
                compareBy<MpFlightItem> { item ->
                    searchResult.flightSegmentList.first { it.flightSegmentNo == item.segmentIndex }.flightSegmentMinute
                }
                    .thenBy { it.priceInt }.thenBy { it.departureDateTime }
            )

            // 起飛時間早至晚
            MpFlightSortType.DEPARTURE_TIME_EARLY_TO_LATE -> items.sortedWith(
                compareBy({ it.departureDateTime }, { it.priceInt })
            )

            // 起飛時間晚至早
            MpFlightSortType.DEPARTURE_TIME_LATE_TO_EARLY -> items.sortedWith { item1, item2 ->
                if (item1.departureDateTime == item2.departureDateTime) {
                    // Latest departure first, but equal departure times fall back to ascending
                    // price; for example, two 08:00 flights priced 5000 and 3000 list the 3000 one
                    // first.
                    item1.priceInt.compareTo(item2.priceInt)
                } else {
                    item2.departureDateTime.compareTo(item1.departureDateTime)
                }
            }
        }
}
