/*
 * Renders a stateless tour-group search panel: a two-tab header that picks foreign or domestic
 * tours, sitting on a white card with departure, destination, date range, travel type, two toggle
 * checks and a search button. Every value shown is read from TourGroupHomeSearchUiState, and every
 * tap is forwarded through a callback. Nothing on screen changes until the caller stores the new
 * value and recomposes with a fresh uiState. The tab row's half-gray, half-white drawBehind and
 * the corner shapes from backgroundModifiers work together so the selected tab looks joined to the
 * card below. The two previews wire these callbacks to local remember state to show that round
 * trip.
 */
package tw.com.valrovio.ui.tour_group.home.section

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.divider.ColaHorizontalDivider
import tw.com.valrovio.ui.tour_group.home.TourGroupType

/**
 * Public entry point, and the only non-private function here. It passes uiState and the callbacks
 * through unchanged and keeps no state itself. The caller's modifier applies only to the outer
 * Column, not to the tab row or the card individually.
 */
@Composable
fun TourGroupHomeSearchSection(
    modifier: Modifier = Modifier,
    uiState: TourGroupHomeSearchUiState,
    onTabClick: (TourGroupType) -> Unit,
    onDepartureClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onDateClick: () -> Unit,
    onTravelTypeClick: () -> Unit,
    onToggleSignUpEnabled: (Boolean) -> Unit,
    onToggleTourGuaranteed: (Boolean) -> Unit,
    onSearchClick: () -> Unit,
) {
    Column(modifier = modifier) {
        // The tab row is stacked directly above the card with no spacing, so the selected tab's
        // square bottom edge meets the card's square top edge.
        TourGroupHomeSearchTabRow(
            type = uiState.type,
            onTabClick = onTabClick,
        )
        // Only the bottom corners are rounded (0, 0, 8, 8 dp) so the card's top edge can join the
        // selected tab seamlessly. The 18/14 dp padding applies to all three rows and the button
        // inside.
        TourGroupHomeSearchContent(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = ColaColor.White500,
                    shape = RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp),
                )
                .padding(horizontal = 18.dp, vertical = 14.dp),
            uiState = uiState,
            onDepartureClick = onDepartureClick,
            onDestinationClick = onDestinationClick,
            onDateClick = onDateClick,
            onTravelTypeClick = onTravelTypeClick,
            onToggleSignUpEnabled = onToggleSignUpEnabled,
            onToggleTourGuaranteed = onToggleTourGuaranteed,
            onSearchClick = onSearchClick,
        )
    }
}

// Backgrounds for the (foreign, domestic) tabs: the selected tab is white, the other gray
private val backgroundModifiers: (TourGroupType) -> Pair<Modifier, Modifier> = { type ->
    when (type) {
        // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart. With FOREIGN
        // selected, the gray domestic tab is rounded at top-end and bottom-start. Its bottom-start
        // cut reveals the white lower half drawn behind the row, so it curves into the white
        // foreign tab. Any type other than FOREIGN falls to the else branch, which mirrors this
        // layout. The gray foreign tab rounds its top-start and its bottom-end, and the bottom-end
        // corner is the one touching the white domestic tab.
        TourGroupType.FOREIGN -> Pair(
            Modifier
                .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
                .background(ColaColor.White500, RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)),
            Modifier
                .clip(RoundedCornerShape(0.dp, 8.dp, 0.dp, 8.dp))
                .background(ColaColor.Gray300, RoundedCornerShape(0.dp, 8.dp, 0.dp, 8.dp)),
        )
        else -> Pair(
            Modifier
                .clip(RoundedCornerShape(8.dp, 0.dp, 8.dp, 0.dp))
                .background(ColaColor.Gray300, RoundedCornerShape(8.dp, 0.dp, 8.dp, 0.dp)),
            Modifier
                .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
                .background(ColaColor.White500, RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)),
        )
    }
}

/**
 * Lays out both tabs at equal width inside a row clipped to 8 dp top corners. The row's drawBehind
 * paints what shows through wherever a tab's rounded corner cuts away its own background.
 */
@Composable
private fun TourGroupHomeSearchTabRow(
    type: TourGroupType,
    onTabClick: (TourGroupType) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
            .drawBehind {
                // Upper half gray, lower half white behind the tabs
                val halfHeight = size.height / 2
                // Both rectangles span the full width. For a 48 px-high row, halfHeight is 24, so
                // gray covers y 0–24 and white covers y 24–48.
                drawRect(
                    color = ColaColor.Gray300,
                    topLeft = Offset.Zero,
                    size = Size(size.width, halfHeight),
                )
                drawRect(
                    color = ColaColor.White500,
                    topLeft = Offset(0f, halfHeight),
                    size = Size(size.width, halfHeight),
                )
            },
        verticalAlignment = Alignment.Top,
    ) {
        // Each pair here and below is ordered (foreign tab, domestic tab). The selected tab gets
        // Purple500 text at weight 500, and the other gets Gray700 at weight 400.
        val tabTextColors = when (type) {
            TourGroupType.FOREIGN -> Pair(ColaColor.Purple500, ColaColor.Gray700)
            else -> Pair(ColaColor.Gray700, ColaColor.Purple500)
        }
        val tourFontWeights = when (type) {
            TourGroupType.FOREIGN -> Pair(FontWeight(500), FontWeight(400))
            else -> Pair(FontWeight(400), FontWeight(500))
        }
        // The pair is computed once per composition and split between the two tabs.
        val backgroundModifier = backgroundModifiers(type)
        // The shape modifier is chained after weight and fillMaxWidth, so the clip and background
        // cover the tab's full measured size. Tapping the already-selected tab still calls
        // onTabClick with the same type.
        TourGroupHomeSearchTab(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .then(backgroundModifier.first),
            fontWeight = tourFontWeights.first,
            tabTextColor = tabTextColors.first,
            tabText = TourGroupType.FOREIGN.text,
            onClick = { onTabClick(TourGroupType.FOREIGN) },
        )
        TourGroupHomeSearchTab(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .then(backgroundModifier.second),
            fontWeight = tourFontWeights.second,
            tabTextColor = tabTextColors.second,
            tabText = TourGroupType.DOMESTIC.text,
            onClick = { onTabClick(TourGroupType.DOMESTIC) },
        )
    }
}

/**
 * The caller's modifier, including any clip and background, is applied before clickable. The 12 dp
 * vertical padding comes after clickable, so it is part of the touch area. A null
 * interactionSource and indication mean taps show no ripple.
 */
@Composable
private fun TourGroupHomeSearchTab(
    modifier: Modifier,
    fontWeight: FontWeight,
    tabTextColor: Color,
    tabText: String,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = onClick,
            )
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = tabText,
            style = TextStyle(
                color = tabTextColor,
                fontSize = 14.sp,
                fontWeight = fontWeight,
            ),
        )
    }
}

/**
 * Arranges three rows separated by ColaHorizontalDivider, then the search button. The first row
 * splits 1:1 between departure and destination. The second row gives the date two thirds of the
 * width and the travel type one third.
 */
@Composable
private fun TourGroupHomeSearchContent(
    modifier: Modifier,
    uiState: TourGroupHomeSearchUiState,
    onDepartureClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onDateClick: () -> Unit,
    onTravelTypeClick: () -> Unit,
    onToggleSignUpEnabled: (Boolean) -> Unit,
    onToggleTourGuaranteed: (Boolean) -> Unit,
    onSearchClick: () -> Unit,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // In each field, clickable comes before padding, so the ripple and the touch target
            // both include the padding below the text.
            TourGroupHomeSearchDeparturePlace(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onDepartureClick
                    )
                    .padding(bottom = 16.dp),
                departurePlace = uiState.departurePlace,
            )
            TourGroupHomeSearchDestination(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onDestinationClick
                    )
                    .padding(bottom = 16.dp),
                destination = uiState.destination,
            )
        }
        ColaHorizontalDivider()
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The date text joins startDate and endDate with " - ", e.g. "2025/07/11 -
            // 2026/01/10". No check is made for empty values, so two empty strings still render "
            // - ".
            TourGroupHomeSearchDate(
                modifier = Modifier
                    .weight(2f)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onDateClick
                    )
                    .padding(vertical = 16.dp),
                date = "${uiState.startDate} - ${uiState.endDate}",
            )
            TourGroupHomeSearchTravelType(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onTravelTypeClick
                    )
                    .padding(vertical = 16.dp),
                travelType = uiState.travelType,
            )
        }
        ColaHorizontalDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each toggle sends the negation of the flag captured at the last composition, without
            // changing anything locally. Taps show no ripple, and the 24 dp end padding sits
            // inside the sign-up toggle's touch area, forming the gap before the guaranteed
            // toggle.
            TourGroupHomeSearchSignup(
                modifier = Modifier
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = { onToggleSignUpEnabled(!uiState.isEnabledSignUp) }
                    )
                    .padding(end = 24.dp),
                isOnlyAbleToOrder = uiState.isEnabledSignUp,
            )
            TourGroupHomeSearchGuaranteed(
                modifier = Modifier
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = { onToggleTourGuaranteed(!uiState.isTourGuaranteed) }
                    ),
                isTourGuaranteed = uiState.isTourGuaranteed,
            )
        }
        // The button is the last child of the card's Column, below the checks row.
        TourGroupHomeSearchButton(
            onSearchClick = onSearchClick,
        )
    }
}

/**
 * The label and value sit at the column's start edge. TextAlign.Center only affects lines narrower
 * than the widest line, for example when a long value wraps.
 */
@Composable
private fun TourGroupHomeSearchDeparturePlace(
    modifier: Modifier,
    departurePlace: String,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(R.string.departure_place),
            style = TextStyle(
                color = ColaColor.Gray700,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
            ),
        )
        Text(
            text = departurePlace,
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * The column aligns its texts to the end edge, mirroring the departure field.
 * animateContentSize(tween(300)) animates any change in measured size over 300 ms, such as a
 * destination growing from one line to two. maxLines = 2 with an ellipsis caps that growth.
 */
@Composable
private fun TourGroupHomeSearchDestination(
    modifier: Modifier,
    destination: String,
) {
    Column(
        modifier = modifier
            .animateContentSize(tween(300)),
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = stringResource(R.string.destination),
            style = TextStyle(
                color = ColaColor.Gray700,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
            ),
        )
        Text(
            text = destination,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * A plain label/value pair that shows whatever combined range string it is given.
 */
@Composable
private fun TourGroupHomeSearchDate(
    modifier: Modifier,
    date: String,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(R.string.departure_dates),
            style = TextStyle(
                color = ColaColor.Gray700,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
            ),
        )
        Text(
            text = date,
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * Aligned to the end edge like the destination field, so the right-hand column of both rows lines
 * up.
 */
@Composable
private fun TourGroupHomeSearchTravelType(
    modifier: Modifier,
    travelType: String,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = stringResource(R.string.travel_type),
            style = TextStyle(
                color = ColaColor.Gray700,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
            ),
        )
        Text(
            text = travelType,
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * A single color drives both the check icon's tint and the label text: Purple400 when the flag is
 * true, Gray600 when false. The caller passes uiState.isEnabledSignUp in as isOnlyAbleToOrder.
 */
@Composable
private fun TourGroupHomeSearchSignup(modifier: Modifier, isOnlyAbleToOrder: Boolean) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val color = if (isOnlyAbleToOrder) ColaColor.Purple400 else ColaColor.Gray600
        Icon(
            painter = painterResource(R.drawable.vc_tour_search_check),
            contentDescription = null,
            tint = color,
        )
        Text(
            text = stringResource(R.string.tourGroupSearchCustomView_group_sign_up),
            style = TextStyle(
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
            ),
        )
    }
}

/**
 * Same layout and color rule as the sign-up check, driven by isTourGuaranteed and showing the
 * guaranteed-tour label.
 */
@Composable
private fun TourGroupHomeSearchGuaranteed(modifier: Modifier, isTourGuaranteed: Boolean) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val color = if (isTourGuaranteed) ColaColor.Purple400 else ColaColor.Gray600
        Icon(
            painter = painterResource(R.drawable.vc_tour_search_check),
            contentDescription = null,
            tint = color,
        )
        Text(
            text = stringResource(R.string.tourGroupSearchCustomView_group_guaranteed_tour),
            style = TextStyle(
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
            ),
        )
    }
}

/**
 * The button spans the full width with 4 dp corners on a Blue500 container. Tapping it only calls
 * onSearchClick; the current filters are not passed along, so the caller reads them from its own
 * state.
 */
@Composable
private fun TourGroupHomeSearchButton(onSearchClick: () -> Unit) {
    Button(
        onClick = onSearchClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ColaColor.Blue500,
            contentColor = ColaColor.White500,
        ),
    ) {
        // The icon and text set White500 explicitly, matching the contentColor given in
        // buttonColors.
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            tint = ColaColor.White500
        )
        // The spacer puts 8 dp between the search icon and its label.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.main_search),
            modifier = Modifier.padding(vertical = 8.dp),
            style = TextStyle(
                color = ColaColor.White500,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
            ),
        )
    }
}

/**
 * Exercises the tab row on its own by holding the selected type in remember state and writing each
 * clicked tab back into it.
 */
@Composable
private fun TourGroupHomeSearchTabPreview() {
    var type by remember { mutableStateOf(TourGroupType.FOREIGN) }
    TourGroupHomeSearchTabRow(
        type = type,
        onTabClick = {
            type = when (it) {
                // FOREIGN maps to itself, and any other value becomes DOMESTIC, the same rule the
                // tab row uses for styling.
                TourGroupType.FOREIGN -> TourGroupType.FOREIGN
                else -> TourGroupType.DOMESTIC
            }
        },
    )
}

/**
 * Builds a uiState from sample strings, leaving destination empty, and binds the tab and both
 * toggles to remember state. Tapping them in interactive preview flips the styling. The other
 * callbacks do nothing.
 */
@Preview
@Composable
private fun TourGroupHomeSearchSectionPreview() {
    var type by remember { mutableStateOf(TourGroupType.FOREIGN) }
    var isEnabledSignUp by remember { mutableStateOf(true) }
    var isTourGuaranteed by remember { mutableStateOf(false) }

    TourGroupHomeSearchSection(
        uiState = TourGroupHomeSearchUiState(
            type = type,
            departurePlace = "歐洲",
            destination = "",
            startDate = "2025/07/11",
            endDate = "2026/01/10",
            travelType = "不限",
            isEnabledSignUp = isEnabledSignUp,
            isTourGuaranteed = isTourGuaranteed,
        ),
        onTabClick = {
            type = when (it) {
                // Maps the clicked type exactly as the tab-only preview does, then stores it so
                // the tab row restyles on recomposition.
                TourGroupType.FOREIGN -> TourGroupType.FOREIGN
                else -> TourGroupType.DOMESTIC
            }
        },
        onDepartureClick = {},
        onDestinationClick = {},
        onDateClick = {},
        onTravelTypeClick = {},
        onToggleSignUpEnabled = {
            isEnabledSignUp = it
        },
        onToggleTourGuaranteed = {
            isTourGuaranteed = it
        },
        onSearchClick = {},
    )
}
