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

/**
 * The View-side name for [dp]: the value is taken as dp and comes back as whole pixels, so it can
 * go straight into paddings, margins and layout sizes.
 */
@JvmName("getDpOf")
fun Int.getDp(): Int = dp

/**
 * Call form of [Int.getDp] for code that passes the dp value as an argument.
 */
@JvmName("getDpOfValue")
fun getDp(value: Int): Int = value.dp
