/*
 * Keeps the search button's label as one shared composable lambda: a Text showing the search
 * string at 14sp, weight 500, in White500, for use in a button's RowScope content slot.
 */
package tw.com.valrovio.ui.trip.domestic.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

object ComposableSingletonsTripDomesticHomeSearchSection {
    @JvmField
    val searchButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                color = ColaColor.White500
            )
        )
    }
}
