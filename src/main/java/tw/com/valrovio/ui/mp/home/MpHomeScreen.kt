/*
 * Builds the flight-search home screen in Jetpack Compose as a stateless view. Everything it draws
 * comes from one MpHomeContract.State, and every user action is sent back as an
 * MpHomeContract.Intent through the single onIntent callback. The screen shows either a loading
 * placeholder or a pull-to-refresh list. That list holds an optional promo banner, a warning, the
 * search form, search history, content modules and company text. At most one bottom sheet is
 * layered on top. handleLinkClick turns a LinkActionInfo from a clicked promo item into a GoToLink
 * intent.
 */
package tw.com.valrovio.ui.mp.home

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

import tw.com.valrovio.core.ui.R
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.ad.text_special.HomeTextSpecial
import tw.com.valrovio.core.ui.theme.AppTheme
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.common.compose.BottomSelector
import tw.com.valrovio.ui.common.compose.ColaBar
import tw.com.valrovio.ui.common.compose.ColaPullRefreshBox
import tw.com.valrovio.ui.common.compose.shimmer.ProductHomeLoadingScreen
import tw.com.valrovio.ui.mp.home.search.MpHomeSearchPassengerBottomSheet
import tw.com.valrovio.ui.mp.home.search.MpHomeSearchSection

/**
 * Keeps no local state. Redrawing after an intent relies on the caller passing in a new state, so
 * the screen updates only when that new state arrives.
 */
@Composable
fun MpHomeScreen(
    modifier: Modifier = Modifier,
    onIntent: (MpHomeContract.Intent) -> Unit,
    state: MpHomeContract.State
) {
    // The top bar's back arrow emits GoBack. The content lambda receives the bar's insets as
    // paddingValues, which contentModifier applies so the list starts below the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            MpHomeBar(
                onNavigationClick = { onIntent(MpHomeContract.Intent.GoBack) }
            )
        }
    ) { paddingValues ->

        val contentModifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)

        // The placeholder replaces the list only while isInitialLoading is true. Later reloads use
        // isRefreshing instead, so the list stays on screen during a pull-to-refresh.
        if (state.isInitialLoading) {
            ProductHomeLoadingScreen(contentModifier, false)
        } else {
            // The refresh spinner is driven only by state.isRefreshing. A pull emits Refresh, and
            // the spinner stays visible until a new state arrives with isRefreshing set to false.
            ColaPullRefreshBox(
                refreshing = state.isRefreshing,
                onRefresh = { onIntent(MpHomeContract.Intent.Refresh) },
                modifier = contentModifier.background(ColaColor.Gray100)
            ) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Only the first TextSpecial module in state.modules is lifted into the top
                    // slot. Any further TextSpecial modules are not given this slot.
                    val textSpecial = state.modules
                        .filterIsInstance<HomeModuleUiState.TextSpecial>()
                        .firstOrNull()
                    // The banner item is added only when a TextSpecial module exists and its
                    // uiState is non-null. If either is missing, no item is emitted and the
                    // warning or search section becomes the first row.
                    textSpecial?.uiState?.let { textSpecialUiState ->
                        item {
                            HomeTextSpecial(
                                uiState = textSpecialUiState,
                                onItemClick = { linkActionInfo ->
                                    handleLinkClick(onIntent, linkActionInfo)
                                }
                            )
                        }
                    }

                    // An empty warningText adds no row at all, rather than a blank row.
                    if (state.warningText.isNotEmpty()) {
                        item {
                            MpHomeWarningText(
                                warningText = state.warningText
                            )
                        }
                    }

                    // The search section is the only list item added unconditionally. Each of its
                    // callbacks maps one-to-one onto an intent. The multi-segment callbacks
                    // forward the value the section passes in, such as a segment argument,
                    // unchanged.
                    item {
                        MpHomeSearchSection(
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            searchType = state.searchType,
                            uiState = state.searchUiState,
                            onTabClick = { onIntent(MpHomeContract.Intent.UpdateSearchTabType(it)) },
                            onDepartureClick = { onIntent(MpHomeContract.Intent.SelectDeparture) },
                            onDestinationClick = { onIntent(MpHomeContract.Intent.SelectDestination) },
                            onChangeLocationClick = { onIntent(MpHomeContract.Intent.ChangeLocation) },
                            onDateClick = { onIntent(MpHomeContract.Intent.SelectDate) },
                            onMultiDepartureClick = { onIntent(MpHomeContract.Intent.SelectMultiDeparture(it)) },
                            onMultiDestinationClick = { onIntent(MpHomeContract.Intent.SelectMultiDestination(it)) },
                            onMultiDateClick = { onIntent(MpHomeContract.Intent.SelectMultiDate(it)) },
                            onMultiDeleteClick = { onIntent(MpHomeContract.Intent.DeleteMultiSegment(it)) },
                            onAddDestinationClick = { onIntent(MpHomeContract.Intent.AddDestination) },
                            onPassengerNoClick = { onIntent(MpHomeContract.Intent.SelectPassengerNo) },
                            onCabinTypeClick = { onIntent(MpHomeContract.Intent.SelectCabinType) },
                            onToggleDirectEnabled = { onIntent(MpHomeContract.Intent.UpdateDirectEnabled(it)) },
                            onSearchClick = { onIntent(MpHomeContract.Intent.Search) }
                        )
                    }

                    // Only null hides the history section. An empty list still creates the item,
                    // so the section decides how to render having no entries.
                    if (state.historySearchList != null) {
                        item {
                            MpHomeHistorySection(
                                modifier = Modifier.padding(top = 24.dp),
                                uiStateList = state.historySearchList,
                                onClick = { onIntent(MpHomeContract.Intent.SearchHistory(it)) },
                                onClearHistoryClick = { onIntent(MpHomeContract.Intent.ClearHistory) }
                            )
                        }
                    }

                    val modules = state.modules
                    // Every module, including any TextSpecial already shown at the top, is handed
                    // to MpHomeModuleItem in list order. Each module shares the same onIntent
                    // callback.
                    items(modules) { module ->
                        MpHomeModuleItem(
                            module = module,
                            onIntent = onIntent
                        )
                    }

                    // The company text row is added last and only when the text is non-empty. The
                    // 40dp vertical padding separates it from the modules above.
                    if (state.companyText.isNotEmpty()) {
                        item {
                            CompanyData(
                                modifier = Modifier
                                    .padding(vertical = 40.dp),
                                text = state.companyText
                            )
                        }
                    }
                }
            }
        }

        // The sheets are checked in a fixed order: Taiwan location, then passenger count, then
        // cabin type. The first one with its flag set and a non-null ui state is the only one
        // shown. For example, if both the passenger and cabin flags are true, only the passenger
        // sheet appears. The sheets sit outside the loading branch, so one can show even during
        // initial loading.
        if (state.isShowTaiwanLocationBottomSheet && state.taiwanLocationBottomSheetUiState != null) {
            BottomSelector(
                uiState = state.taiwanLocationBottomSheetUiState,
                onSelected = { onIntent(MpHomeContract.Intent.SelectedTaiwanLocation(it)) },
                onDismiss = { onIntent(MpHomeContract.Intent.DismissTaiwanLocationBottomSheet) }
            )
        } else if (state.isShowPassengerNoBottomSheet && state.passengerNoBottomSheetUiState != null) {
            // On confirm, the adult, child and infant counts are passed in that order into
            // SelectedPassengerNo. Dismissing emits a separate intent, so closing the sheet
            // depends on the state clearing isShowPassengerNoBottomSheet.
            MpHomeSearchPassengerBottomSheet(
                uiSate = state.passengerNoBottomSheetUiState,
                onConfirmClick = { adult, child, infant ->
                    onIntent(MpHomeContract.Intent.SelectedPassengerNo(adult, child, infant))
                },
                onDismiss = { onIntent(MpHomeContract.Intent.DismissPassengerNoBottomSheet) }
            )
        } else if (state.isShowCabinTypeBottomSheet && state.cabinTypeBottomSheetUiState != null) {
            BottomSelector(
                uiState = state.cabinTypeBottomSheetUiState,
                onSelected = { onIntent(MpHomeContract.Intent.SelectedCabinType(it)) },
                onDismiss = { onIntent(MpHomeContract.Intent.DismissCabinTypeBottomSheet) }
            )
        }
    }
}

/**
 * Draws the title bar on a Gray100 background, the same colour as the list, with a thin shadow
 * strip underneath.
 */
@Composable
private fun MpHomeBar(
    onNavigationClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(ColaColor.Gray100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ColaBar(
            navigationIcon = painterResource(id = R.drawable.vc_arrow_back_purple),
            onNavigationClick = onNavigationClick,
            title = stringResource(id = tw.com.valrovio.R.string.air_tickets),
            titleColor = AppTheme.colorScheme.text.brandPrimary.dark
        )

        // This 2dp strip fades from black at 12% alpha to transparent, going from top to bottom.
        // It acts as a drop shadow below the bar.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(
                    Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.12f), Color.Transparent))
                )
        )
    }
}

/**
 * Centres the given text across the full width. The caller's modifier is applied before
 * fillMaxWidth, so padding passed in wraps the full-width box.
 */
@Composable
private fun CompanyData(
    modifier: Modifier = Modifier,
    text: String
) {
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
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Copies every field of LinkActionInfo into a GoToLink intent, with nothing transformed. gaType
 * defaults to AD, which is what the promo banner click above relies on. Callers that need a
 * different MpHomeLinkGaType must pass it explicitly.
 */
fun handleLinkClick(
    onIntent: (MpHomeContract.Intent) -> Unit,
    info: LinkActionInfo,
    gaType: MpHomeLinkGaType = MpHomeLinkGaType.AD
) {
    onIntent(
        MpHomeContract.Intent.GoToLink(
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
