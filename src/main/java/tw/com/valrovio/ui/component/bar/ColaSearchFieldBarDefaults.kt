/*
 * Shared size and corner constants for the search field bar; 25dp corners on a 50dp height give
 * fully rounded ends.
 */
package tw.com.valrovio.ui.component.bar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ColaSearchFieldBarDefaults {
    val height: Dp = 50.dp
    val fieldShape: RoundedCornerShape = RoundedCornerShape(25.dp)
    val buttonShape: RoundedCornerShape = RoundedCornerShape(15.dp)
}
