/*
 * Bundles an optional SegmentInfo and FlightDetail into one value with data-class equality.
 */
package tw.com.valrovio.ui.mp.booking.flight

import tw.com.valrovio.api.response.mp.FlightDetail

data class MpBookingFlightDetail(
    val segmentInfo: SegmentInfo?,
    val flightDetail: FlightDetail?
)
