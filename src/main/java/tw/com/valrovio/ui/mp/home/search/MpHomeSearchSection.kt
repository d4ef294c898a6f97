/*
 * Draws a flight-search panel: a tab row above a three-page horizontal pager for round-trip,
 * one-way and multi-segment searches, keeping the visible page in step with the searchType passed
 * in. Control runs both ways. A tab click leaves through onTabClick, the caller hands back a new
 * searchType, and the first effect scrolls the pager to match. A swipe leaves through the
 * settled-page effect instead. Each page finds its own state in uiState by type, and every user
 * action is passed out through callbacks; the section itself holds only pager state, and toPage
 * and pageToSearchType supply the index mapping both effects depend on.
 */
package tw.com.valrovio.ui.mp.home.search

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.divider.ColaHorizontalDivider
import tw.com.valrovio.ui.mp.home.MpSearchType

@Composable
fun MpHomeSearchSection(
    modifier: Modifier = Modifier,
    searchType: MpSearchType,
    uiState: List<MpHomeSearchUiState>,
    onTabClick: (MpSearchType) -> Unit,
    onDepartureClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onChangeLocationClick: () -> Unit,
    onDateClick: () -> Unit,
    onMultiDepartureClick: (Int) -> Unit,
    onMultiDestinationClick: (Int) -> Unit,
    onMultiDateClick: (Int) -> Unit,
    onMultiDeleteClick: (Int) -> Unit,
    onAddDestinationClick: () -> Unit,
    onPassengerNoClick: () -> Unit,
    onCabinTypeClick: () -> Unit,
    onToggleDirectEnabled: (Boolean) -> Unit,
    onSearchClick: () -> Unit,
) {
    // initialPage is read only when the pager state is first remembered; later changes to
    // searchType reach the pager through the effect below. The count of 3 must match the indices
    // toPage and pageToSearchType use.
    val state = rememberPagerState(
        initialPage = toPage(searchType),
        pageCount = { 3 }
    )
    // Keyed on searchType, so it restarts whenever the caller changes the type, cancelling any
    // scroll still running from the previous key. If the pager already rests on that page, the
    // scroll has nothing to do.
    LaunchedEffect(searchType) { state.animateScrollToPage(toPage(searchType)) }
    // A swipe settles on a page without a tab click, so the settled page is reported as one; a
    // page that already matches searchType reports nothing.
    LaunchedEffect(state.settledPage) {
        // Example: searchType is ROUND and the user swipes to page 1; it maps to ONE_WAY, which
        // differs, so onTabClick(ONE_WAY) fires; once the caller passes ONE_WAY back, the effect
        // above targets page 1, where the pager already is.
        pageToSearchType(state.settledPage).let { if (it != searchType) onTabClick(it) }
    }
    // The pages differ in height, and the multi page grows or shrinks as segments are added or
    // deleted, so size changes animate over 300 ms instead of jumping.
    Column(
        modifier = modifier.animateContentSize(tween(300)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The highlighted tab follows searchType, not the pager, so after a swipe it changes only
        // once the caller accepts the reported type.
        MpHomeSearchTabRow(
            type = searchType,
            onTabClick = onTabClick
        )
        HorizontalPager(
            state = state,
            verticalAlignment = Alignment.Top
        ) { page ->
            val pageType = pageToSearchType(page)
            // first throws NoSuchElementException when uiState has no entry for this page's type,
            // so the caller must supply one state per MpSearchType; if there are duplicates, the
            // earliest one wins.
            val pageState = uiState.first { it.type == pageType }
            // Pages 0 and 1 share one single-leg form, and pageType, handed down to it, is the
            // only thing that separates them.
            when (page) {
                0, 1 ->
                    MpHomeSearchContent(
                        type = pageType,
                        state = pageState,
                        onDepartureClick = onDepartureClick,
                        onDestinationClick = onDestinationClick,
                        onChangeLocationClick = onChangeLocationClick,
                        onDateClick = onDateClick,
                        onPassengerNoClick = onPassengerNoClick,
                        onCabinTypeClick = onCabinTypeClick,
                        onToggleDirectEnabled = onToggleDirectEnabled,
                        onSearchClick = onSearchClick
                    )

                // The multi page takes index-carrying callbacks so each departure, destination,
                // date or delete action names the segment by its position.
                2 ->
                    MpHomeSearchMultiContent(
                        state = pageState,
                        onDepartureClick = onMultiDepartureClick,
                        onDestinationClick = onMultiDestinationClick,
                        onDateClick = onMultiDateClick,
                        onDeleteClick = onMultiDeleteClick,
                        onAddDestinationClick = onAddDestinationClick,
                        onPassengerNoClick = onPassengerNoClick,
                        onCabinTypeClick = onCabinTypeClick,
                        onToggleDirectEnabled = onToggleDirectEnabled,
                        onSearchClick = onSearchClick
                    )
            }
        }
    }
}

/**
 * The when is an exhaustive expression over the enum, so a new MpSearchType will not compile here
 * until it is given a page.
 */
private fun toPage(searchType: MpSearchType): Int {
    return when (searchType) {
        MpSearchType.ROUND -> 0
        MpSearchType.ONE_WAY -> 1
        MpSearchType.MULTI -> 2
    }
}

/**
 * Inverse of toPage for 0..2, so toPage(pageToSearchType(p)) == p there; any other index, for
 * example 5, falls back to ROUND instead of failing.
 */
private fun pageToSearchType(page: Int): MpSearchType {
    return when (page) {
        0 -> MpSearchType.ROUND
        1 -> MpSearchType.ONE_WAY
        2 -> MpSearchType.MULTI
        else -> MpSearchType.ROUND
    }
}

@Composable
private fun MpHomeSearchContent(
    type: MpSearchType,
    state: MpHomeSearchUiState,
    onDepartureClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onChangeLocationClick: () -> Unit,
    onDateClick: () -> Unit,
    onPassengerNoClick: () -> Unit,
    onCabinTypeClick: () -> Unit,
    onToggleDirectEnabled: (Boolean) -> Unit,
    onSearchClick: () -> Unit,
) {
    // background comes before padding, so the white bottom-rounded card covers the padded area as
    // well as the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = ColaColor.White500,
                shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
            )
            .padding(horizontal = 18.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the single-leg form wires the swap action; the multi page has no equivalent.
        MpHomeSearchDepartureAndDestination(
            departureLocation = state.departureLocation,
            destinationLocation = state.destinationLocation,
            onDepartureClick = onDepartureClick,
            onDestinationClick = onDestinationClick,
            onChangeLocationClick = onChangeLocationClick
        )
        ColaHorizontalDivider()
        MpHomeSearchDate(
            searchType = type,
            startDate = state.startDate,
            endDate = state.endDate,
            onDateClick = onDateClick
        )
        ColaHorizontalDivider()
        MpHomeSearchPassengerAndCabin(
            passengerNo = state.passengerNo,
            cabinName = state.cabinName,
            onPassengerNoClick = onPassengerNoClick,
            onCabinTypeClick = onCabinTypeClick
        )
        ColaHorizontalDivider()
        // The click reports the inverse of the current value, for example true leads to
        // onToggleDirectEnabled(false), but nothing flips locally, so the check mark changes only
        // when the caller updates state. clickable sits before padding, so the 16 dp vertical
        // padding is part of the tap area.
        MpHomeSearchDirect(
            modifier = Modifier
                .clickable { onToggleDirectEnabled(!state.isDirect) }
                .padding(vertical = 16.dp),
            isDirect = state.isDirect
        )
        MpHomeSearchButton(onSearchClick = onSearchClick)
    }
}

@Composable
private fun MpHomeSearchMultiContent(
    state: MpHomeSearchUiState,
    onDepartureClick: (Int) -> Unit,
    onDestinationClick: (Int) -> Unit,
    onDateClick: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit,
    onAddDestinationClick: () -> Unit,
    onPassengerNoClick: () -> Unit,
    onCabinTypeClick: () -> Unit,
    onToggleDirectEnabled: (Boolean) -> Unit,
    onSearchClick: () -> Unit
) {
    // No padding on this column, unlike the single-leg form, so the segment list can span the full
    // width while each row below adds its own 18 dp horizontal inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = ColaColor.White500,
                shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When multipleSegmentsUiState is null, the segment list is left out entirely and only
        // passengers, the direct option and the search button remain.
        state.multipleSegmentsUiState?.let { segments ->
            MpHomeSearchMultipleSegments(
                uiSate = segments,
                onMultiDepartureClick = onDepartureClick,
                onMultiDestinationClick = onDestinationClick,
                onMultiDateClick = onDateClick,
                onMultiDeleteClick = onDeleteClick,
                onAddDestinationClick = onAddDestinationClick
            )
        }
        MpHomeSearchPassengerAndCabin(
            modifier = Modifier.padding(horizontal = 18.dp),
            passengerNo = state.passengerNo,
            cabinName = state.cabinName,
            onPassengerNoClick = onPassengerNoClick,
            onCabinTypeClick = onCabinTypeClick
        )
        ColaHorizontalDivider(
            modifier = Modifier.padding(horizontal = 18.dp)
        )
        // Here the horizontal padding precedes clickable, so the tap area is inset 18 dp on each
        // side, while the vertical padding after it stays inside the tap area.
        MpHomeSearchDirect(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .clickable { onToggleDirectEnabled(!state.isDirect) }
                .padding(vertical = 16.dp),
            isDirect = state.isDirect
        )
        MpHomeSearchButton(
            modifier = Modifier.padding(start = 18.dp, end = 18.dp, bottom = 16.dp),
            onSearchClick = onSearchClick
        )
    }
}

@Composable
private fun MpHomeSearchDirect(
    modifier: Modifier,
    isDirect: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon and label share one tint so they switch together: Purple400 when direct, Gray600
        // otherwise.
        val tint = if (isDirect) ColaColor.Purple400 else ColaColor.Gray600
        // contentDescription is null because the text beside it carries the meaning.
        Icon(
            painter = painterResource(R.drawable.vc_tour_search_check),
            contentDescription = null,
            tint = tint
        )
        Text(
            text = stringResource(R.string.direct_flight_only),
            style = TextStyle(
                color = tint,
                fontSize = 14.sp,
                fontWeight = FontWeight(400)
            )
        )
    }
}

@Composable
private fun MpHomeSearchButton(
    modifier: Modifier = Modifier,
    onSearchClick: () -> Unit
) {
    // fillMaxWidth is chained after the caller's modifier, so caller padding such as the multi
    // page's 18 dp sides is applied first and the button fills what remains.
    Button(
        onClick = onSearchClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ColaColor.Blue500,
            contentColor = ColaColor.White500
        ),
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.vc_tour_search_search),
                    contentDescription = null
                )
                Text(
                    text = stringResource(R.string.search),
                    style = TextStyle(
                        color = ColaColor.White500,
                        fontSize = 16.sp
                    )
                )
            }
        }
    )
}

/**
 * The preview keeps the search type in local state and writes every onTabClick back into it,
 * standing in for the caller so tab clicks and swipes both work in the preview.
 */
@PreviewScreenSizes
@Composable
private fun MpHomeSearchSectionPreview() {
    val state = remember { mutableStateOf(MpSearchType.ROUND) }
    // One copy per type meets the per-type lookup the pager performs; the multi copy also carries
    // the segment list.
    val uiStates = listOf(
        uiState.copy(type = MpSearchType.ROUND),
        uiState.copy(type = MpSearchType.ONE_WAY),
        uiState.copy(type = MpSearchType.MULTI),
    )
    MpHomeSearchSection(
        searchType = state.value,
        uiState = uiStates,
        onTabClick = { state.value = it },
        onDepartureClick = { },
        onDestinationClick = { },
        onChangeLocationClick = { },
        onDateClick = { },
        onMultiDepartureClick = { },
        onMultiDestinationClick = { },
        onMultiDateClick = { },
        onMultiDeleteClick = { },
        onAddDestinationClick = { },
        onPassengerNoClick = { },
        onCabinTypeClick = { },
        onToggleDirectEnabled = { },
        onSearchClick = { }
    )
}

/**
 * Sample state shared by the preview; its own type is overridden in each copy. Both segments have
 * isCanDelete false and isAddDestinations is true, so the multi page can be previewed with adding
 * enabled.
 */
private val uiState = MpHomeSearchUiState(
    type = MpSearchType.ONE_WAY,
    departureLocation = Location(
        locationCode = "TPE",
        locationName = "",
        locationType = "",
        locationValue = "台北"
    ),
    destinationLocation = Location(
        locationCode = "KIX",
        locationName = "",
        locationType = "",
        locationValue = "大阪"
    ),
    startDate = "2025/07/11",
    endDate = "2026/01/10",
    multipleSegmentsUiState = MpHomeSearchMultipleSegmentsUiState(
        segmentsList = listOf(
            MpHomeSearchMultipleSegmentsItemUiState(
                departureLocation = Location(
                    locationCode = "TPE",
                    locationName = "",
                    locationType = "",
                    locationValue = "台北"
                ),
                destinationLocation = Location(
                    locationCode = "KIX",
                    locationName = "",
                    locationType = "",
                    locationValue = "大阪"
                ),
                startDate = "2025/07/11",
                isCanDelete = false
            ),
            MpHomeSearchMultipleSegmentsItemUiState(
                departureLocation = Location(
                    locationCode = "TPE",
                    locationName = "",
                    locationType = "",
                    locationValue = "大阪"
                ),
                destinationLocation = Location(
                    locationCode = "KIX",
                    locationName = "",
                    locationType = "",
                    locationValue = "東京"
                ),
                startDate = "2025/08/11",
                isCanDelete = false
            )
        ),
        isAddDestinations = true
    ),
    passengerNo = MpHomeSearchPassenger(1, 0, 0),
    cabinName = "不限",
    isDirect = true
)
