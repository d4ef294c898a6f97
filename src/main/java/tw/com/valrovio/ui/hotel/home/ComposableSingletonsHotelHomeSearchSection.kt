/*
 * Holds one shared composable lambda that draws the search label as white, 14sp, weight-500 text.
 * Its RowScope receiver lets it serve as row content.
 */
package tw.com.valrovio.ui.hotel.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

internal object ComposableSingletonsHotelHomeSearchSection {
    /**
     * It is stored once in an object, so each use gets the same lambda instance.
     */
    @JvmField
    val searchButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search),
            style = TextStyle(
                color = ColaColor.White500,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
            ),
        )
    }
}
