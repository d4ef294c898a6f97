/*
 * Declares synchronous storage of the last flight search, kept separately for one-way, round and
 * multi-segment trips. Each record carries the passenger mix and the cabin class.
 */
package tw.com.valrovio.repository.interfac1.mp

import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.api.response.mp.ServiceClass
import tw.com.valrovio.repository.mp.MpPreviousSearchData
import tw.com.valrovio.ui.mp.home.MpHomeSearchValidator
import tw.com.valrovio.ui.mp.home.search.MpHomeSearchPassenger

interface IMpPreviousSearchRepository {
    /**
     * The getters return nullable MpPreviousSearchData, so callers must handle the case where no
     * search is stored.
     */
    fun getOneWay(): MpPreviousSearchData?
    fun getRound(): MpPreviousSearchData?
    fun getMulti(): MpPreviousSearchData?
    fun saveOneWayOrRound(departure: Location, destination: Location, startDate: String, endDate: String, passenger: MpHomeSearchPassenger, cabin: ServiceClass)
    /**
     * A multi-segment search is saved as the validator's segment results. One-way and round trips
     * share one save call that takes both dates as Strings.
     */
    fun saveMulti(segments: List<MpHomeSearchValidator.MultiSegmentResult>, passenger: MpHomeSearchPassenger, cabin: ServiceClass)
}
