/*
 * Fixed dp sizes for the site search result card, plus a plain integer padding count.
 */
package tw.com.valrovio.ui.home.site_search.result

import androidx.compose.ui.unit.dp

object HomeSiteSearchResultCardDimensions {
    val imageWidth = 116.dp
    val cardHeight = 131.dp
    val verticalPadding = 12.dp
    const val VERTICAL_PADDING_COUNT = 2
}
