/*
 * Holds one restored search leg; only round-trip parsing sets endDate, while one-way and multi
 * legs leave it empty.
 */
package tw.com.valrovio.repository.mp

import tw.com.valrovio.api.response.mp.Location

data class MpPreviousSearchSegment(
    val departure: Location,
    val destination: Location,
    val startDate: String,
    val endDate: String,
)
