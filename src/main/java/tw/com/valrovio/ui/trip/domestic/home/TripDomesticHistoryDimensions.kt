/*
 * Keeps the fixed 116dp card width in one shared place.
 */
package tw.com.valrovio.ui.trip.domestic.home

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object TripDomesticHistoryDimensions {
    val cardWidth: Dp = 116.dp
}
