/*
 * Keeps composable label lambdas as fixed object properties, so each is created once and the same
 * instance is passed on every recomposition.
 */
package tw.com.valrovio.ui.mp.home.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

object ComposableSingletons {
    /**
     * Label for the search section, shown inside a row slot as the localized search string in
     * white at 14 sp, weight 500.
     */
    object MpHomeSearchSectionKt {
        val searchLabel: @Composable (RowScope.() -> Unit) = {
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

    /**
     * Same text and style as the search-section label but a separate instance, so any style change
     * must be made in both.
     */
    object MpHomeSearchPassengerBottomSheetKt {
        val searchLabel: @Composable (RowScope.() -> Unit) = {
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
}
