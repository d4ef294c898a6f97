/*
 * Holds one earlier search: its segments, its passenger counts by type, and its cabin class.
 */
package tw.com.valrovio.repository.mp

import tw.com.valrovio.api.response.mp.ServiceClass

data class MpPreviousSearchData(
    val segmentsList: List<MpPreviousSearchSegment>,
    val passengerNo: MpPreviousSearchPassengerData,
    val cabin: ServiceClass
)
