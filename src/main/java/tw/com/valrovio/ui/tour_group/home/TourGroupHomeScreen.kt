/*
 * Renders the tour group home page as a stateless Compose screen: it reads everything from a
 * TourGroupHomeContract.State and reports every user action as an Intent through the single
 * onIntent callback. While the initial load runs it shows a shimmer placeholder. After that it
 * shows a pull-to-refresh list, in this order: an optional text-special banner, a keyword search
 * field, the search form, optional search history, the home modules and an optional company
 * footer. A departure or travel type bottom selector can overlay either branch. handleLinkClick
 * turns a LinkActionInfo into a GoToLink intent, so link clicks share one path with a tracking
 * type attached.
 */
package tw.com.valrovio.ui.tour_group.home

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
import androidx.compose.foundation.lazy.items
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
import tw.com.valrovio.core.ui.R as CoreR
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.ad.text_special.HomeTextSpecial
import tw.com.valrovio.core.ui.theme.AppTheme
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.common.compose.BottomSelector
import tw.com.valrovio.ui.common.compose.ColaBar
import tw.com.valrovio.ui.common.compose.ColaBarIcon
import tw.com.valrovio.ui.common.compose.ColaPullRefreshBox
import tw.com.valrovio.ui.common.compose.shimmer.ProductHomeLoadingScreen
import tw.com.valrovio.ui.component.bar.HomeSearchField
import tw.com.valrovio.ui.tour_group.home.section.TourGroupHistorySection
import tw.com.valrovio.ui.tour_group.home.section.TourGroupHomeSearchSection

/**
 * Holds no state of its own. Each callback builds one Intent and hands it to onIntent, so the
 * screen changes only when the caller supplies a new state.
 */
@Composable
fun TourGroupHomeScreen(
    modifier: Modifier = Modifier,
    onIntent: (TourGroupHomeContract.Intent) -> Unit,
    state: TourGroupHomeContract.State,
) {
    // After the loading or list branch, the content lambda also places the bottom selectors, so a
    // sheet can appear over either branch. The departure sheet wins: it shows when
    // departureBottomSheetUiState is non-null and isShowDepartureBottomSheet is true. The elvis
    // falls through to the travel type sheet only when that chain yields null, because
    // BottomSelector returns Unit and let then gives a non-null value. At most one sheet is shown
    // at a time.
    Scaffold(
        modifier = modifier,
        topBar = {
            TourGroupHomeBar(
                onNavigationClick = { onIntent(TourGroupHomeContract.Intent.GoBack) },
                onFavoriteClick = { onIntent(TourGroupHomeContract.Intent.GoFavorite) },
            )
        },
        content = { paddingValues ->
            if (state.isInitialLoading) {
                // Replaces the whole list only while isInitialLoading is true. Later reloads keep
                // the list on screen and show progress through isRefreshing instead.
                ProductHomeLoadingScreen(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                )
            } else {
                // The scaffold padding is applied here so the list starts below the top bar. The
                // Gray100 background matches the bar's background colour.
                ColaPullRefreshBox(
                    refreshing = state.isRefreshing,
                    onRefresh = { onIntent(TourGroupHomeContract.Intent.Refresh) },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .background(color = ColaColor.Gray100),
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // Only the first TextSpecial module becomes this header item. If there is
                        // none, or its uiState is null, no item is added. The module is not
                        // removed from state.modules, so it is still passed to
                        // HomeModuleItemContent below.
                        state.modules
                            .filterIsInstance<HomeModuleUiState.TextSpecial>()
                            .firstOrNull()
                            ?.uiState?.let { textSpecialUiState ->
                                item {
                                    // Banner clicks go through handleLinkClick with the default
                                    // gaType, AD.
                                    HomeTextSpecial(
                                        uiState = textSpecialUiState,
                                        onItemClick = { linkInfo -> handleLinkClick(onIntent, linkInfo) },
                                    )
                                }
                            }
                        item {
                            // Takes no text value here. Tapping it only sends GoSearchKeyword, and
                            // the actual keyword entry happens wherever that intent leads.
                            HomeSearchField(
                                modifier = Modifier.padding(16.dp),
                                hint = stringResource(R.string.keyword_find_group),
                                onClick = { onIntent(TourGroupHomeContract.Intent.GoSearchKeyword) },
                            )
                        }
                        item {
                            // Each field tap only sends a Select or Update intent. The departure
                            // and travel type sheets at the end of this screen open from state
                            // flags, not directly from these callbacks.
                            TourGroupHomeSearchSection(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                uiState = state.searchUiState,
                                onTabClick = { type -> onIntent(TourGroupHomeContract.Intent.UpdateSearchTabType(type)) },
                                onDepartureClick = { onIntent(TourGroupHomeContract.Intent.SelectDeparture) },
                                onDestinationClick = { onIntent(TourGroupHomeContract.Intent.SelectDestination) },
                                onDateClick = { onIntent(TourGroupHomeContract.Intent.SelectDate) },
                                onTravelTypeClick = { onIntent(TourGroupHomeContract.Intent.SelectTravelType) },
                                onToggleSignUpEnabled = { enabled ->
                                    onIntent(TourGroupHomeContract.Intent.UpdateSignUpEnabled(enabled))
                                },
                                onToggleTourGuaranteed = { enabled ->
                                    onIntent(TourGroupHomeContract.Intent.UpdateTourGuaranteed(enabled))
                                },
                                onSearchClick = { onIntent(TourGroupHomeContract.Intent.Search) },
                            )
                        }
                        // The history section is added whenever the list is non-null. An empty but
                        // non-null list still adds the item.
                        state.historySearchList?.let { historyList ->
                            item {
                                TourGroupHistorySection(
                                    modifier = Modifier.padding(top = 24.dp),
                                    uiStateList = historyList,
                                    onClick = { history ->
                                        onIntent(TourGroupHomeContract.Intent.SearchHistory(history))
                                    },
                                    onClearHistoryClick = { onIntent(TourGroupHomeContract.Intent.ClearHistory) },
                                )
                            }
                        }
                        // Each module draws through HomeModuleItemContent; types without a branch there
                        // draw nothing.
                        items(count = state.modules.size) { index ->
                            HomeModuleItemContent(items = state.modules, index = index, onIntent = onIntent)
                        }
                        // An empty companyText adds no footer item, so the list ends with the
                        // modules.
                        if (state.companyText.isNotEmpty()) {
                            item {
                                CompanyData(
                                    modifier = Modifier.padding(vertical = 40.dp),
                                    text = state.companyText,
                                )
                            }
                        }
                    }
                }
            }
            state.departureBottomSheetUiState
                ?.takeIf { state.isShowDepartureBottomSheet }
                ?.let { uiState ->
                    BottomSelector(
                        uiState = uiState,
                        onSelected = { index ->
                            onIntent(TourGroupHomeContract.Intent.SelectedDeparture(index = index))
                        },
                        onDismiss = { onIntent(TourGroupHomeContract.Intent.DismissDepartureBottomSheet) },
                    )
                }
                ?: state.travelTypeBottomSheetUiState
                    ?.takeIf { state.isShowTravelTypeBottomSheet }
                    ?.let { uiState ->
                        BottomSelector(
                            uiState = uiState,
                            onSelected = { index ->
                                onIntent(TourGroupHomeContract.Intent.SelectedTravelType(index = index))
                            },
                            onDismiss = {
                                onIntent(TourGroupHomeContract.Intent.DismissTravelTypeBottomSheet)
                            },
                        )
                    }
        },
    )
}

/**
 * Copies each LinkActionInfo field into GoToLink unchanged and adds only gaType. When the caller
 * passes no gaType, it is TourGroupHomeLinkGaType.AD. Being internal, other code in the same
 * module can reuse it with a different gaType.
 */
internal fun handleLinkClick(
    onIntent: (TourGroupHomeContract.Intent) -> Unit,
    info: LinkActionInfo,
    gaType: TourGroupHomeLinkGaType = TourGroupHomeLinkGaType.AD,
) {
    onIntent(
        TourGroupHomeContract.Intent.GoToLink(
            groupName = info.groupName,
            moduleText = info.moduleText,
            itemText = info.itemText,
            itemRemark = info.itemRemark,
            linkParams = info.linkParams,
            groupId = info.groupId,
            linkType = info.linkType,
            gaType = gaType,
        ),
    )
}

/**
 * Top bar with a back arrow that sends GoBack, the tour group title and a favourite list action
 * that sends GoFavorite. A thin shadow line sits under the bar.
 */
@Composable
private fun TourGroupHomeBar(
    onNavigationClick: () -> Unit,
    onFavoriteClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(color = ColaColor.Gray100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ColaBar(
            navigationIcon = painterResource(CoreR.drawable.vc_arrow_back_purple),
            onNavigationClick = onNavigationClick,
            title = stringResource(R.string.tour_group),
            titleColor = AppTheme.colorScheme.text.brandPrimary.dark,
            actionIcons = {
                ColaBarIcon(
                    painter = painterResource(CoreR.drawable.vc_home_favorite_list_icon),
                    onClick = onFavoriteClick,
                )
            },
        )
        // Draws a 2dp shadow under the bar that fades from 12% black at the top to transparent at
        // the bottom, in place of elevation.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0.12f),
                            Color.Transparent,
                        ),
                    ),
                ),
        )
    }
}

/**
 * Centered footer text in Gray700 at 14sp and normal weight. The caller supplies the vertical
 * spacing through modifier.
 */
@Composable
private fun CompanyData(
    modifier: Modifier = Modifier,
    text: String,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = ColaColor.Gray700,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
            ),
        )
    }
}
