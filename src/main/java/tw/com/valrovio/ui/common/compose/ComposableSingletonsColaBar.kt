/*
 * Holds fixed composable lambdas that each call ColaBarIcon one to three times with a drawable
 * painter and an empty lambda as its second argument.
 */
package tw.com.valrovio.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tw.com.valrovio.core.ui.R

object ComposableSingletonsColaBar {
    /**
     * Kept in an object so each lambda instance is built once and reused across recompositions.
     */
    val favoriteIcon: @Composable() (() -> Unit) = @Composable {
        ColaBarIcon(painterResource(R.drawable.vc_favorite_list_purple), {})
    }
    /**
     * Same body as favoriteIcon, held as a separate instance.
     */
    val favoriteIconOther: @Composable() (() -> Unit) = @Composable {
        ColaBarIcon(painterResource(R.drawable.vc_favorite_list_purple), {})
    }
    val calendarAndFavoriteIcons: @Composable() (() -> Unit) = @Composable {
        ColaBarIcon(painterResource(R.drawable.vc_calendar_date_range), {})
        ColaBarIcon(painterResource(R.drawable.vc_favorite_list_purple), {})
    }
    /**
     * Icons are emitted in call order: filter, then calendar, then favorite.
     */
    val filterCalendarFavoriteIcons: @Composable() (() -> Unit) = @Composable {
        ColaBarIcon(painterResource(R.drawable.vc_filter_sort_purple), {})
        ColaBarIcon(painterResource(R.drawable.vc_calendar_date_range), {})
        ColaBarIcon(painterResource(R.drawable.vc_favorite_list_purple), {})
    }
}
