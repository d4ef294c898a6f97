/*
 * Maps four named price text sizes to fixed sp values.
 */
package tw.com.valrovio.ui.component.text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

enum class PriceFontSize(val size: TextUnit) {
    SMALL(14.sp),
    MEDIUM(16.sp),
    LARGE(18.sp),
    EXTRA_LARGE(22.sp)
}
