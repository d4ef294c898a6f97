/*
 * Draws the domestic trip home screen from a State and reports each user action by calling
 * onIntent with an Intent. None of the shown code stores or changes screen data itself. A Scaffold
 * puts a top bar over either a loading shimmer or a pull-to-refresh list. That list's rows come
 * from the state: a text special banner, a search field, a search section, optional history, the
 * home modules and company text. One of three bottom selectors can be drawn over the content. Link
 * clicks go through handleLinkClick, which copies a LinkActionInfo into a GoToLink intent.
 */
package tw.com.valrovio.ui.trip.domestic.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.ad.text_special.HomeTextSpecial
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.common.compose.BottomSelector
import tw.com.valrovio.ui.common.compose.ColaBar
import tw.com.valrovio.ui.common.compose.ColaBarIcon
import tw.com.valrovio.ui.common.compose.ColaPullRefreshBox
import tw.com.valrovio.ui.common.compose.shimmer.ProductHomeLoadingScreen
import tw.com.valrovio.ui.component.bar.HomeSearchField
import tw.com.valrovio.core.ui.theme.AppTheme
import tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeContract.Intent
import tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeContract.State

/**
 * State and onIntent are the whole contract, so the screen changes only when the caller passes a
 * new State, typically after handling an intent.
 */
@Composable
fun TripDomesticHomeScreen(
    modifier: Modifier,
    onIntent: (Intent) -> Unit,
    state: State,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TripDomesticHomeBar(
                onNavigationClick = { onIntent(Intent.GoBack) },
                onFavoriteClick = { onIntent(Intent.GoFavorite) }
            )
        },
    ) { contentPadding ->
        when {
            // The initial-loading check wins over everything else in the when. While it is true,
            // the list, refresh flag and modules are not drawn. The bottom selectors sit after the
            // when, so they can still appear.
            state.isInitialLoading -> ProductHomeLoadingScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                showTopShimmer = false
            )

            else -> {
                // Applying contentPadding keeps the list below the top bar, and Gray100 matches
                // the bar's background.
                val pullRefreshModifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
                    .background(ColaColor.Gray100)
                ColaPullRefreshBox(
                    refreshing = state.isRefreshing,
                    onRefresh = { onIntent(Intent.Refresh) },
                    modifier = pullRefreshModifier
                ) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Only the first TextSpecial module is lifted above the search field. For
                        // example, modules [X, TextSpecial A, TextSpecial B] show only A here. A
                        // module whose uiState is null adds no row. The module also stays in
                        // state.modules, so it is passed again to the items block below.
                        state.modules.firstOrNull { moduleUiState ->
                            moduleUiState is HomeModuleUiState.TextSpecial
                        }?.let { module ->
                            (module as? HomeModuleUiState.TextSpecial)?.uiState?.let { uiState ->
                                item {
                                    // Banner clicks call handleLinkClick without a gaType, so they
                                    // are reported with the AD type.
                                    HomeTextSpecial(
                                        uiState = uiState,
                                        onItemClick = { info ->
                                            handleLinkClick(
                                                onIntent = onIntent,
                                                info = info
                                            )
                                        }
                                    )
                                }
                            }
                        }
                        // This row and the search section are always present once loading ends,
                        // whatever the modules hold.
                        item {
                            HomeSearchField(
                                modifier = Modifier.padding(16.dp),
                                hint = stringResource(R.string.keyword_find_group),
                                onClick = { onIntent(Intent.GoSearchKeyword) }
                            )
                        }
                        item {
                            TripDomesticHomeSearchSection(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                uiState = state.searchUiState,
                                onTabClick = { type ->
                                    onIntent(Intent.UpdateSearchTabType(type))
                                },
                                onDepartureClick = { onIntent(Intent.SelectDeparture) },
                                onDestinationClick = { onIntent(Intent.SelectDestination) },
                                onDateClick = { onIntent(Intent.SelectDate) },
                                onTravelDaysClick = { onIntent(Intent.SelectTravelDays) },
                                onHsrTypeClick = { onIntent(Intent.SelectHsrType) },
                                onSearchClick = { onIntent(Intent.Search) }
                            )
                        }
                        // The history row depends only on null. An empty but non-null list still
                        // gets a row, and TripDomesticHistorySection decides what that looks like.
                        if (state.historySearchList != null) {
                            item {
                                TripDomesticHistorySection(
                                    modifier = Modifier.padding(top = 24.dp),
                                    uiStateList = state.historySearchList,
                                    onClick = { uiState ->
                                        onIntent(Intent.SearchHistory(uiState))
                                    },
                                    onClearHistoryClick = { onIntent(Intent.ClearHistory) }
                                )
                            }
                        }
                        // With key = null, the lazy list identifies rows by position. This means a
                        // module's remembered row state follows its index, not the module. Each
                        // row gets the full modules list plus its index rather than a single
                        // element.
                        items(
                            count = state.modules.size,
                            key = null,
                            itemContent = { index ->
                                TripDomesticHomeModuleItem(items = state.modules, index = index, onIntent = onIntent)
                            }
                        )
                        // An empty companyText adds no footer row. Any other text is shown
                        // centred, with 40 dp above and below it.
                        if (state.companyText.isNotEmpty()) {
                            item {
                                CompanyData(
                                    modifier = Modifier.padding(
                                        horizontal = 0.dp, vertical = 40.dp
                                    ),
                                    text = state.companyText
                                )
                            }
                        }
                    }
                }
            }
        }

        // At most one bottom selector is shown, checked in order: departure, then travel days,
        // then HSR type. A branch is taken only when its flag is true and its ui state is
        // non-null; otherwise the next branch is tried. For example, departure flagged with a null
        // state plus travel days flagged with a state shows the travel days selector. The chosen
        // index is sent back in the matching Selected intent, and dismissing sends the matching
        // Dismiss intent.
        if (state.isShowDepartureBottomSheet && state.departureBottomSheetUiState != null) {
            BottomSelector(
                uiState = state.departureBottomSheetUiState,
                onSelected = { index ->
                    onIntent(Intent.SelectedDeparture(index))
                },
                onDismiss = {
                    onIntent(Intent.DismissDepartureBottomSheet)
                },
            )
        } else if (state.isShowTravelDaysBottomSheet && state.travelDaysBottomSheetUiState != null) {
            BottomSelector(
                uiState = state.travelDaysBottomSheetUiState,
                onSelected = { index ->
                    onIntent(Intent.SelectedTravelDays(index))
                },
                onDismiss = {
                    onIntent(Intent.DismissTravelDaysBottomSheet)
                },
            )
        } else if (state.isShowHsrTypeBottomSheet && state.hsrTypeBottomSheetUiState != null) {
            BottomSelector(
                uiState = state.hsrTypeBottomSheetUiState,
                onSelected = { index ->
                    onIntent(Intent.SelectedHsrType(index))
                },
                onDismiss = {
                    onIntent(Intent.DismissHsrTypeBottomSheet)
                },
            )
        }
    }
}

/**
 * Maps a clicked link into a GoToLink intent, field for field, and
 * gaType falls back to AD unless a caller passes another type.
 */
internal fun handleLinkClick(
    onIntent: (Intent) -> Unit,
    info: LinkActionInfo,
    gaType: TripDomesticHomeLinkGaType = TripDomesticHomeLinkGaType.AD,
) {
    onIntent(
        Intent.GoToLink(
            groupName = info.groupName,
            moduleText = info.moduleText,
            itemText = info.itemText,
            linkParams = info.linkParams,
            linkType = info.linkType,
            itemRemark = info.itemRemark,
            groupId = info.groupId,
            gaType = gaType
        )
    )
}

/**
 * Builds the top bar from a back arrow and a favourites icon. It reports taps only through the two
 * callbacks, so the caller decides what they do.
 */
@Composable
fun TripDomesticHomeBar(
    onNavigationClick: () -> Unit,
    onFavoriteClick: () -> Unit,
) {
    Column(
        modifier = Modifier.background(ColaColor.Gray100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title colour comes from the theme's brand primary dark text colour, not from a
        // ColaColor constant like the backgrounds in this file.
        ColaBar(
            navigationIcon = painterResource(tw.com.valrovio.core.ui.R.drawable.vc_arrow_back_purple),
            onNavigationClick = onNavigationClick,
            title = stringResource(R.string.trip_domestic),
            titleColor = AppTheme.colorScheme.text.brandPrimary.dark,
            actionIcons = {
                ColaBarIcon(
                    painter = painterResource(tw.com.valrovio.core.ui.R.drawable.vc_home_favorite_list_icon),
                    onClick = onFavoriteClick
                )
            }
        )
        // Draws a 2 dp shadow line under the bar. It uses a vertical gradient from black at 12%
        // alpha at the top to transparent at the bottom.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0.12f),
                            Color.Transparent
                        )
                    )
                )
        )
    }
}

/**
 * Shows the company text as a centred 14 sp, normal-weight, Gray700 line spanning the full width.
 */
@Composable
private fun CompanyData(
    modifier: Modifier = Modifier,
    text: String,
) {
    // fillMaxWidth is applied after the caller's modifier, so the caller's padding wraps the
    // full-width box. The Box centres the text even when it is shorter than one line.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = ColaColor.Gray700,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
            )
        )
    }
}
