package tw.com.valrovio.extension

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import kotlin.math.roundToInt

/**
 * Uses the system display density, not a Context's. At density 2.5, 10.dp gives 25 px, rounded to
 * the nearest int.
 */
val Float.dp get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

val Int.dp get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

val Int.textDp
    @Composable
    get() = textDp(LocalDensity.current)

// Treats the value as dp and converts it to sp with the given density
private fun Int.textDp(density: Density): TextUnit = with(density) {
    Dp(this@textDp.toFloat()).toSp()
}
