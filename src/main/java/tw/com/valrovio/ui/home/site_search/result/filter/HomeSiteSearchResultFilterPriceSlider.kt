/*
 * Builds a price range filter on the Material 3 RangeSlider: the public composable orders the
 * price bounds, shows a title row with the chosen range, and reports each drag through
 * onRangeChange as a whole-number IntRange. It keeps no selection of its own; the slider shows
 * whatever selectedRange is passed in, so the caller must write each reported range back, as the
 * preview does with remembered state. A custom Canvas track reads the slider state to place the
 * purple active segment, mirrored for right-to-left layouts, and both thumbs are plain circles.
 */
package tw.com.valrovio.ui.home.site_search.result.filter

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.util.Transfer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeSiteSearchResultFilterPriceSlider(
    minPrice: Int,
    maxPrice: Int,
    selectedRange: IntRange,
    onRangeChange: (IntRange) -> Unit,
) {
    // remember keeps one Transfer across recompositions instead of creating one each time a drag
    // changes the range.
    val transfer = remember { Transfer() }
    // Swapped bounds are reordered, so minPrice 500 with maxPrice 100 still yields a valueRange of
    // 100..500.
    val safeMin = min(minPrice, maxPrice)
    val safeMax = max(minPrice, maxPrice)
    val inactiveTrackColor = ColaColor.Gray400
    val activeTrackColor = ColaColor.Purple500

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The title shows selectedRange exactly as passed, without clamping it to the price
        // bounds.
        PriceSliderTitle(transfer, selectedRange.first, selectedRange.last)
        // onValueChange rounds each float thumb position to a whole price, clamps it into
        // safeMin..safeMax and orders the pair, so a drag at 10234.6..99999.4 reports
        // 10235..99999.
        RangeSlider(
            value = selectedRange.first.toFloat()..selectedRange.last.toFloat(),
            onValueChange = { rangeValue ->
                val newMin = rangeValue.start.roundToInt().coerceIn(safeMin, safeMax)
                val newMax = rangeValue.endInclusive.roundToInt().coerceIn(safeMin, safeMax)
                onRangeChange(min(newMin, newMax)..max(newMin, newMax))
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp),
            valueRange = safeMin.toFloat()..safeMax.toFloat(),
            colors = SliderDefaults.colors(
                thumbColor = activeTrackColor,
                activeTrackColor = activeTrackColor,
                inactiveTrackColor = inactiveTrackColor,
            ),
            startThumb = {
                CircleThumb()
            },
            endThumb = {
                CircleThumb()
            },
            track = { rangeSliderState ->
                SliderTrack(inactiveTrackColor, activeTrackColor, rangeSliderState)
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SliderTrack(
    inactiveTrackColor: Color,
    activeTrackColor: Color,
    rangeSliderState: RangeSliderState,
) {
    // The 2dp canvas height becomes size.height, which serves as both the stroke width and the
    // basis for the vertical centre line.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp)
    ) {
        val trackHeight = size.height
        val y = trackHeight / 2f
        // The span is zero when minPrice equals maxPrice; both fractions then fall back to 0
        // instead of dividing by zero.
        val range = rangeSliderState.valueRange.endInclusive - rangeSliderState.valueRange.start
        // Thumb positions become fractions of the span: with valueRange 0..100000, an active start
        // of 10000 gives 0.1 and an active end of 100000 gives 1.0.
        val startFraction = if (range == 0f) {
            0f
        } else {
            (rangeSliderState.activeRangeStart - rangeSliderState.valueRange.start) / range
        }
        val endFraction = if (range == 0f) {
            0f
        } else {
            (rangeSliderState.activeRangeEnd - rangeSliderState.valueRange.start) / range
        }
        // In right-to-left layouts the fractions are mirrored and swapped, so 0.1..1.0 becomes
        // 0.0..0.9 and the segment is drawn from the left edge.
        val isRtl = layoutDirection == LayoutDirection.Rtl
        val activeStartFraction = if (isRtl) 1f - endFraction else startFraction
        val activeEndFraction = if (isRtl) 1f - startFraction else endFraction
        // Clamping to 0..1 keeps the segment inside the canvas width even if the state reports a
        // value outside valueRange.
        val activeStart = activeStartFraction.coerceIn(0f, 1f) * size.width
        val activeEnd = activeEndFraction.coerceIn(0f, 1f) * size.width

        // The full-width inactive line must be drawn first so the active segment paints over it;
        // its default butt cap stops flush at the canvas edges.
        drawLine(
            color = inactiveTrackColor,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = trackHeight
        )
        // Round caps extend the active segment by half the stroke width beyond each thumb
        // position.
        drawLine(
            color = activeTrackColor,
            start = Offset(activeStart, y),
            end = Offset(activeEnd, y),
            strokeWidth = trackHeight,
            cap = StrokeCap.Round,
        )
    }
}

@Composable
private fun PriceSliderTitle(
    transfer: Transfer,
    startPrice: Int,
    endPrice: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.price),
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
            )
        )
        // Each bound is formatted separately by setDollarText and the two results are joined with
        // a dash.
        Text(
            text = transfer.setDollarText(startPrice) + " - " + transfer.setDollarText(endPrice),
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
            )
        )
    }
}

@Composable
internal fun CircleThumb() {
    // The 12dp circle matches the 12dp slider height set by the public composable.
    Box(
        modifier = Modifier
            .size(12.dp)
            .background(
                color = ColaColor.Purple500,
                shape = CircleShape,
            )
    )
}

@Composable
@Preview
private fun HomeSiteSearchResultFilterPriceSliderPreview() {
    // The preview owns the selection in local state and writes each reported range back, which
    // lets the thumbs follow a drag.
    var selectedRange by remember { mutableStateOf(10_000..100_000) }

    HomeSiteSearchResultFilterPriceSlider(
        minPrice = 0,
        maxPrice = 100_000,
        selectedRange = selectedRange,
        onRangeChange = { selectedRange = it },
    )
}
