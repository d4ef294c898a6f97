/*
 * Draws a row of three search-type tabs. The selected tab is white and joins a white area below
 * it, and the other tabs sit on gray. MpHomeSearchTabRow paints a gray upper half and a white
 * lower half behind the row, then takes one background per tab from backgroundModifiers and one
 * label color per tab from textColor. The row keeps no selection of its own: a click only calls
 * onTabClick, so the caller must pass the new type back in, as the preview does.
 */
package tw.com.valrovio.ui.mp.home.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.mp.home.MpSearchType

private val SelectedColor = ColaColor.Purple500
private val UnselectedColor = ColaColor.Gray700

private val tabRadius = 8.dp

private val GrayBg = ColaColor.Gray300
private val WhiteBg = ColaColor.White500

/**
 * Backgrounds come in the order round, one-way, multi. The selected tab gets white with rounded
 * top corners. A gray neighbour has the corner next to the selected tab rounded, so the white
 * lower half behind the row shows through as a curve. For example, with ONE_WAY selected, round
 * rounds its bottom end and multi rounds its bottom start, both toward the middle tab.
 */
private fun MpSearchType.backgroundModifiers(): SearchBgModifiers = when (this) {
    MpSearchType.ROUND -> SearchBgModifiers(
        Modifier.roundedBg(RoundedCornerShape(topStart = tabRadius, topEnd = tabRadius), WhiteBg),
        Modifier.roundedBg(RoundedCornerShape(bottomStart = tabRadius), GrayBg),
        Modifier.roundedBg(color = GrayBg),
    )
    MpSearchType.ONE_WAY -> SearchBgModifiers(
        Modifier.roundedBg(RoundedCornerShape(bottomEnd = tabRadius), GrayBg),
        Modifier.roundedBg(RoundedCornerShape(topStart = tabRadius, topEnd = tabRadius), WhiteBg),
        Modifier.roundedBg(RoundedCornerShape(bottomStart = tabRadius), GrayBg),
    )
    MpSearchType.MULTI -> SearchBgModifiers(
        Modifier.roundedBg(color = GrayBg),
        Modifier.roundedBg(RoundedCornerShape(bottomEnd = tabRadius), GrayBg),
        Modifier.roundedBg(RoundedCornerShape(topStart = tabRadius, topEnd = tabRadius), WhiteBg),
    )
}

/**
 * Purple goes to the tab equal to the selected type and gray to the others, so exactly one label
 * is highlighted.
 */
private fun MpSearchType.textColor(selectedType: MpSearchType): Color {
    return if (this == selectedType) SelectedColor else UnselectedColor
}

/**
 * With a shape, the clip also confines later modifiers and content to that shape, and the
 * background fills it; without a shape, a plain rectangle is filled.
 */
private fun Modifier.roundedBg(
    shape: Shape? = null,
    color: Color,
): Modifier =
    if (shape != null) {
        this
            .clip(shape)
            .background(color, shape)
    } else {
        this
            .background(
                color,
            )
    }

@Composable
fun MpHomeSearchTabRow(
    type: MpSearchType,
    onTabClick: (type: MpSearchType) -> Unit,
) {
    // Clipping the top corners rounds the gray upper half at the row's outer edges.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                // Gray upper half and white lower half behind the tabs
                .drawBehind {
                    // These halves use the same colors as GrayBg and WhiteBg, so a rounded-away
                    // tab corner reveals gray at the top and white at the bottom.
                    val w = size.width
                    val halfHeight = size.height / 2

                    drawRect(
                        color = ColaColor.Gray300,
                        topLeft = Offset(0f, 0f),
                        size = Size(w, halfHeight),
                    )
                    drawRect(
                        color = ColaColor.White500,
                        topLeft = Offset(0f, halfHeight),
                        size = Size(w, halfHeight),
                    )
                },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val oneWayTxtColor = MpSearchType.ONE_WAY.textColor(type)
        val roundTxtColor = MpSearchType.ROUND.textColor(type)
        val multiTxtColor = MpSearchType.MULTI.textColor(type)
        // Destructuring is by position, so this order must match the argument order in
        // backgroundModifiers.
        val (roundModifier, oneWayModifier, multiModifier) = type.backgroundModifiers()

        // Equal weights give each of the three tabs a third of the row width.
        MpHomeSearchTab(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .then(roundModifier),
            tabTextColor = roundTxtColor,
            tabText = MpSearchType.ROUND.text,
        ) {
            onTabClick(MpSearchType.ROUND)
        }
        MpHomeSearchTab(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .then(oneWayModifier),
            tabTextColor = oneWayTxtColor,
            tabText = MpSearchType.ONE_WAY.text,
        ) {
            onTabClick(MpSearchType.ONE_WAY)
        }
        MpHomeSearchTab(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .then(multiModifier),
            tabTextColor = multiTxtColor,
            tabText = MpSearchType.MULTI.text,
        ) {
            onTabClick(MpSearchType.MULTI)
        }
    }
}

@Composable
private fun MpHomeSearchTab(
    modifier: Modifier,
    tabTextColor: Color,
    tabText: String,
    onClick: () -> Unit = {},
) {
    // A null indication removes the press ripple, and because clickable comes before padding, the
    // 12dp vertical padding is part of the touch area.
    Box(
        modifier =
            modifier
                .clickable(interactionSource = null, indication = null, onClick = onClick)
                .padding(
                    vertical = 12.dp,
                ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = tabText,
            style =
                TextStyle(
                    color = tabTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                ),
        )
    }
}

@Composable
private fun MpHomeSearchTabPreview() {
    // Writing the clicked type back into this state is what lets the preview switch tabs.
    val type = remember { mutableStateOf(MpSearchType.ROUND) }
    MpHomeSearchTabRow(type.value) {
        type.value = it
    }
}
