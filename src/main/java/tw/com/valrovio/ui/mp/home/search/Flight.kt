/*
 * Pairs departure and destination airports with optional dates; every field stays reassignable.
 */
package tw.com.valrovio.ui.mp.home.search

import java.util.Date

data class Flight(
    var departure: AirPort,
    var destination: AirPort,
    var departureDate: Date?,
    var destinationDate: Date?,
)
