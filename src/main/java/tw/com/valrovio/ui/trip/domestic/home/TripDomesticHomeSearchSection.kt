/*
 * Draws the domestic-trip search card: a two-tab header that switches between DOMESTIC and THSR,
 * and under it a form of tappable fields with a search button. All state is hoisted:
 * TripDomesticHomeSearchSection takes a TripDomesticHomeSearchUiState and forwards each tap to a
 * callback, so nothing changes on screen until the caller supplies a new state. uiState.type
 * drives both the tab styling (colors, weights and the backgroundModifiers pair) and whether the
 * THSR-only type row is shown. The tab row's two-tone drawBehind and the per-tab background shapes
 * work together so the selected tab seems to merge into the white form below it.
 */
package tw.com.valrovio.ui.trip.domestic.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.divider.ColaHorizontalDivider

/**
 * Returns (domestic tab modifier, THSR tab modifier) for the given selected type. The selected tab
 * gets white with both top corners rounded, so the gray upper half drawn behind the row shows
 * through those corners. The unselected tab gets gray with its outer top corner rounded, plus the
 * bottom corner that touches the selected tab, which lets the row's white lower half show there.
 * Example: with DOMESTIC selected, the right (THSR) tab rounds topEnd and bottomStart.
 */
private val backgroundModifiers: (TripDomesticType) -> Pair<Modifier, Modifier> = { type ->
    if (type == TripDomesticType.DOMESTIC) {
        // DOMESTIC selected: the first modifier is the white, selected left tab and the second is
        // the gray right tab.
        Modifier
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(
                color = ColaColor.White500,
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            ) to Modifier
            .clip(RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp))
            .background(
                color = ColaColor.Gray300,
                shape = RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp)
            )
    } else {
        // THSR selected: the gray left tab rounds topStart and bottomEnd, with bottomEnd facing
        // the selected right tab.
        Modifier
            .clip(RoundedCornerShape(topStart = 8.dp, bottomEnd = 8.dp))
            .background(
                color = ColaColor.Gray300,
                shape = RoundedCornerShape(topStart = 8.dp, bottomEnd = 8.dp)
            ) to Modifier
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(
                color = ColaColor.White500,
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
    }
}

@Composable
fun TripDomesticHomeSearchSection(
    modifier: Modifier = Modifier,
    uiState: TripDomesticHomeSearchUiState,
    onTabClick: (TripDomesticType) -> Unit,
    onDepartureClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onDateClick: () -> Unit,
    onTravelDaysClick: () -> Unit,
    onHsrTypeClick: () -> Unit,
    onSearchClick: () -> Unit
) {
    // The tab row sits directly on top of the content, with no gap between them, so that together
    // they read as one card.
    Column(modifier = modifier) {
        // Only the type and the tab callback reach the tab row, so switching tabs takes a new
        // uiState.type from the caller.
        TripDomesticHomeSearchTabRow(
            type = uiState.type,
            onTabClick = onTabClick
        )
        // The background comes before the padding, so the white fill with rounded bottom corners
        // covers the padded area too. This completes the card whose top corners the tab row
        // rounds.
        TripDomesticHomeSearchContent(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = ColaColor.White500,
                    shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
                )
                .padding(
                    horizontal = 18.dp,
                    vertical = 14.dp
                ),
            uiState = uiState,
            onDepartureClick = onDepartureClick,
            onDestinationClick = onDestinationClick,
            onDateClick = onDateClick,
            onTravelDaysClick = onTravelDaysClick,
            onHsrTypeClick = onHsrTypeClick,
            onSearchClick = onSearchClick
        )
    }
}

@Composable
private fun TripDomesticHomeSearchTabRow(
    type: TripDomesticType,
    onTabClick: (TripDomesticType) -> Unit
) {
    // The row is clipped to rounded top corners, so the outer corners of both tabs and of the
    // drawBehind fill match.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            // Upper half gray, lower half white behind the tabs
            .drawBehind {
                // The row is split at half its measured pixel height. Example: a 120px-tall row is
                // painted gray from 0 to 60 and white from 60 to 120.
                val halfHeight = size.height / 2

                // Gray upper half: it shows through the selected tab's rounded top corners.
                drawRect(
                    color = ColaColor.Gray300,
                    topLeft = Offset(x = 0f, y = 0f),
                    size = Size(
                        width = size.width,
                        height = halfHeight
                    )
                )
                // White lower half: it shows through the unselected tab's rounded bottom corner
                // next to the selected tab.
                drawRect(
                    color = ColaColor.White500,
                    topLeft = Offset(x = 0f, y = halfHeight),
                    size = Size(
                        width = size.width,
                        height = halfHeight
                    )
                )
            }
    ) {
        // Pair order is (domestic, THSR). The selected tab's text is Purple500 and the other's is
        // Gray700.
        val (domesticTabTextColor, thsrTabTextColor) = if (type == TripDomesticType.DOMESTIC) {
            ColaColor.Purple500 to ColaColor.Gray700
        } else {
            ColaColor.Gray700 to ColaColor.Purple500
        }
        // The selected tab's text is weight 500 and the unselected tab's is 400.
        val (domesticTabTextFontWeight, thsrTabTextFontWeight) = if (type == TripDomesticType.DOMESTIC) {
            FontWeight(weight = 500) to FontWeight(weight = 400)
        } else {
            FontWeight(weight = 400) to FontWeight(weight = 500)
        }
        // The pair is destructured in the same (domestic, THSR) order that backgroundModifiers
        // returns.
        val (domesticTabBackgroundModifier, thsrTabBackgroundModifier) = backgroundModifiers(type)

        // weight(1f) on both tabs splits the row width evenly. The shape modifier is chained last,
        // after the sizing.
        TripDomesticHomeSearchTab(
            modifier = Modifier
                .weight(weight = 1f)
                .fillMaxWidth()
                .then(domesticTabBackgroundModifier),
            fontWeight = domesticTabTextFontWeight,
            tabTextColor = domesticTabTextColor,
            tabText = TripDomesticType.DOMESTIC.text,
            onClick = { onTabClick(TripDomesticType.DOMESTIC) }
        )
        TripDomesticHomeSearchTab(
            modifier = Modifier
                .weight(weight = 1f)
                .fillMaxWidth()
                .then(thsrTabBackgroundModifier),
            fontWeight = thsrTabTextFontWeight,
            tabTextColor = thsrTabTextColor,
            tabText = TripDomesticType.THSR.text,
            onClick = { onTabClick(TripDomesticType.THSR) }
        )
    }
}

/**
 * onClick defaults to a no-op, so a tab built without a callback renders but does nothing when
 * tapped.
 */
@Composable
private fun TripDomesticHomeSearchTab(
    modifier: Modifier,
    fontWeight: FontWeight,
    tabTextColor: Color,
    tabText: String,
    onClick: () -> Unit = {}
) {
    // clickable comes before padding, so the vertical 12dp padding is part of the hit area. A null
    // indication means tabs show no ripple, unlike the form fields.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = onClick
            )
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = tabText,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = fontWeight,
                color = tabTextColor,
            )
        )
    }
}

@Composable
private fun TripDomesticHomeSearchContent(
    modifier: Modifier,
    uiState: TripDomesticHomeSearchUiState,
    onDepartureClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onDateClick: () -> Unit,
    onTravelDaysClick: () -> Unit,
    onHsrTypeClick: () -> Unit,
    onSearchClick: () -> Unit
) {
    // The form runs top to bottom: places row, divider, date and days row, the THSR-only type row,
    // then the search button.
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each field modifier applies clickable before padding, so the ripple and hit area
            // cover the padding as well. These fields, unlike the tabs, use ripple().
            TripDomesticHomeSearchDeparturePlace(
                modifier = Modifier
                    .weight(weight = 1f)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onDepartureClick
                    )
                    .padding(bottom = 16.dp),
                departurePlace = uiState.departurePlace
            )
            // Equal weight with the departure field: each takes half the row width.
            TripDomesticHomeSearchDestination(
                modifier = Modifier
                    .weight(weight = 1f)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onDestinationClick
                    )
                    .padding(bottom = 16.dp),
                destination = uiState.destination
            )
        }
        // The divider separates the places row from the date and days row.
        ColaHorizontalDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 2:1 give the date two thirds of the row. Example: 300dp of width gives the
            // date 200dp and travel days 100dp.
            TripDomesticHomeSearchDate(
                modifier = Modifier
                    .weight(weight = 2f)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onDateClick
                    )
                    .padding(vertical = 16.dp),
                date = uiState.startDate
            )
            TripDomesticHomeSearchTravelDays(
                modifier = Modifier
                    .weight(weight = 1f)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onTravelDaysClick
                    )
                    .padding(vertical = 16.dp),
                travelType = uiState.travelDays
            )
        }
        // The type row exists only while uiState.type is THSR. It expands and fades in on entry,
        // and shrinks and fades out on exit. The divider and the field animate together.
        AnimatedVisibility(
            visible = uiState.type == TripDomesticType.THSR,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            ColaHorizontalDivider()
            TripDomesticHomeHsrType(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onHsrTypeClick
                    )
                    .padding(vertical = 16.dp),
                hsrType = uiState.hsrType
            )
        }
        // The search button has no padding of its own and fills the card width below the last
        // field.
        TripDomesticHomeSearchButton(onSearchClick = onSearchClick)
    }
}

/**
 * Left-column field: it shows a caption from R.string.departure_place above the current value,
 * both starting at the column's start edge.
 */
@Composable
private fun TripDomesticHomeSearchDeparturePlace(
    modifier: Modifier,
    departurePlace: String
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.departure_place),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(weight = 400),
                color = ColaColor.Gray700,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = departurePlace,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(weight = 500),
                color = ColaColor.Gray800,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
private fun TripDomesticHomeSearchDestination(
    modifier: Modifier,
    destination: String
) {
    // Aligning to End puts the destination caption and value against the right edge, across from
    // the departure field.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        Text(
            text = stringResource(R.string.destination),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(weight = 400),
                color = ColaColor.Gray700,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = destination,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(weight = 500),
                color = ColaColor.Gray800,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
private fun TripDomesticHomeSearchDate(
    modifier: Modifier,
    date: String
) {
    // It shows a caption from R.string.departure_dates above the date string passed in as
    // startDate.
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.departure_dates),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(weight = 400),
                color = ColaColor.Gray700,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = date,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(weight = 500),
                color = ColaColor.Gray800,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
private fun TripDomesticHomeSearchTravelDays(
    modifier: Modifier,
    travelType: String
) {
    // End-aligned like the destination field, so the right column of both rows lines up on the
    // right edge.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        Text(
            text = stringResource(R.string.travel_days),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(weight = 400),
                color = ColaColor.Gray700,
                textAlign = TextAlign.Center
            )
        )
        // Shows the string passed in as uiState.travelDays.
        Text(
            text = travelType,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(weight = 500),
                color = ColaColor.Gray800,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Unlike the other field composables, this one is public. It is shown here only inside the THSR
 * AnimatedVisibility block.
 */
@Composable
fun TripDomesticHomeHsrType(
    modifier: Modifier,
    hsrType: String
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.type),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(weight = 400),
                color = ColaColor.Gray700,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = hsrType,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(weight = 500),
                color = ColaColor.Gray800,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
private fun TripDomesticHomeSearchButton(
    onSearchClick: () -> Unit
) {
    // Full-width button with 4dp corners and White500 content on Blue500. Its content is taken
    // from ComposableSingletonsTripDomesticHomeSearchSection.searchButtonContent rather than built
    // inline.
    Button(
        onClick = onSearchClick,
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ColaColor.Blue500,
            contentColor = ColaColor.White500
        ),
        content = ComposableSingletonsTripDomesticHomeSearchSection.searchButtonContent
    )
}

@Preview
@Composable
private fun TripDomesticHomeSearchTabPreview() {
    // The preview keeps the selected type in local state, so tapping a tab in interactive preview
    // recomposes the row with the new styling.
    var type by remember { mutableStateOf(TripDomesticType.DOMESTIC) }

    TripDomesticHomeSearchTabRow(
        type = type,
        onTabClick = {
            type = if (it == TripDomesticType.DOMESTIC) {
                TripDomesticType.DOMESTIC
            } else {
                TripDomesticType.THSR
            }
        }
    )
}

@PreviewScreenSizes
@Composable
private fun TripDomesticHomeSearchSectionPreview() {
    // The type lives in remembered state, while uiState is rebuilt from it on every recomposition.
    // A tab tap therefore flows through onTabClick, to type, to a new uiState, which also toggles
    // the THSR type row.
    var type by remember { mutableStateOf(TripDomesticType.DOMESTIC) }
    // destination is empty here, so the preview also shows the destination field with no value.
    val uiState = TripDomesticHomeSearchUiState(
        type = type,
        departurePlace = "台北",
        destination = "",
        startDate = "2025/07/11",
        travelDays = "不限",
        hsrType = "不限"

    )

    // All field and search callbacks are no-ops. Only the tab callback changes state in this
    // preview.
    TripDomesticHomeSearchSection(
        uiState = uiState,
        onTabClick = {
            type = if (it == TripDomesticType.DOMESTIC) {
                TripDomesticType.DOMESTIC
            } else {
                TripDomesticType.THSR
            }
        },
        onDepartureClick = {},
        onDestinationClick = {},
        onDateClick = {},
        onTravelDaysClick = {},
        onHsrTypeClick = {},
        onSearchClick = {}
    )
}
