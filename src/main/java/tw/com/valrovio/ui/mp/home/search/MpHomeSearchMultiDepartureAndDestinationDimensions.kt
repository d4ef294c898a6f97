/*
 * Holds two fixed dp sizes, one height and one width, for shared layout use.
 */
package tw.com.valrovio.ui.mp.home.search

import androidx.compose.ui.unit.dp

object MpHomeSearchMultiDepartureAndDestinationDimensions {
    val segmentNoHeight = 16.dp
    val segmentMarkWidth = 18.dp
}
