/*
 * Size constants for the search view bar, including a fixed 108dp info width and a corner radius
 * of half the height.
 */
package tw.com.valrovio.ui.component.bar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ColaSearchViewBarDefaults {
    val height: Dp = 50.dp
    val fieldInfoWidth: Dp = 108.dp
    val fieldShape: RoundedCornerShape = RoundedCornerShape(25.dp)
}
