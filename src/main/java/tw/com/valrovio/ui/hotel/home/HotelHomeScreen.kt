/*
 * Renders the hotel home page from a single State value and reports every user action shown here
 * back to the caller as an Intent through onIntent, so the screen itself keeps no state.
 * HotelHomeScreen shows a shimmer placeholder during the first load, and otherwise a
 * pull-to-refresh list. That list holds an optional text banner, the search panel, optional search
 * history, the advertising modules in the order given by state.modules, and a footer text. Each ad
 * click goes through handleLinkClick, which turns a LinkActionInfo into Intent.GoToLink with a
 * tracking type.
 */
package tw.com.valrovio.ui.hotel.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.core.ui.component.ad.a.HomeAdASection
import tw.com.valrovio.core.ui.component.ad.b.HomeAdBSection
import tw.com.valrovio.core.ui.component.ad.c.HomeAdCSection
import tw.com.valrovio.core.ui.component.ad.carousel.HomeCarousel
import tw.com.valrovio.core.ui.component.ad.d.HomeAdDSection
import tw.com.valrovio.core.ui.component.ad.e.HomeAdESection
import tw.com.valrovio.core.ui.component.ad.f.HomeAdFSection
import tw.com.valrovio.core.ui.component.ad.link.HomeAdLinkRow
import tw.com.valrovio.core.ui.component.ad.text_special.HomeTextSpecial
import tw.com.valrovio.core.ui.theme.AppTheme
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.common.compose.ColaBar
import tw.com.valrovio.ui.common.compose.ColaBarIcon
import tw.com.valrovio.ui.common.compose.ColaPullRefreshBox
import tw.com.valrovio.ui.common.compose.shimmer.ProductHomeLoadingScreen
import tw.com.valrovio.ui.hotel.home.HotelHomeContract.Intent
import tw.com.valrovio.ui.hotel.home.HotelHomeContract.State

/**
 * The caller owns the state and decides what each Intent does; this function only reads state and
 * forwards callbacks, so it recomposes whenever a new State is passed in.
 */
@Composable
fun HotelHomeScreen(
    modifier: Modifier = Modifier,
    onIntent: (Intent) -> Unit,
    state: State
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HotelHomeBar(
                onBackClick = { onIntent(Intent.GoBack) },
                onTraceClick = { onIntent(Intent.OpenTrace) })
        }
    ) { paddingValues ->
        if (state.isInitialLoading) {
            // Returning from the Scaffold content lambda skips the refresh box, list and footer
            // while initial loading is true; the top bar still shows because it is built outside
            // this lambda.
            ProductHomeLoadingScreen(modifier = Modifier.fillMaxSize().padding(paddingValues), false)
            return@Scaffold
        }

        // Background is applied before padding, so Gray100 covers the full size including the
        // inset area under the bar, while the content is pushed inside paddingValues.
        ColaPullRefreshBox(
            refreshing = state.isRefreshing,
            onRefresh = { onIntent(Intent.Refresh) },
            modifier = Modifier.fillMaxSize().background(ColaColor.Gray100).padding(paddingValues)
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Only the first TextSpecial module is used, and only when its uiState is
                // non-null. It is always drawn above the search section, whatever its position in
                // modules. The same module still reaches the items loop below, where the else
                // branch gives it an empty item.
                state.modules.filterIsInstance<HomeModuleUiState.TextSpecial>().firstOrNull()
                    ?.let { textSpecial ->
                        textSpecial.uiState?.let { adState ->
                            item {
                                HomeTextSpecial(
                                    uiState = adState,
                                    onItemClick = { handleLinkClick(onIntent, it) }
                                )
                            }
                        }
                    }

                // Search Section
                item {
                    // The search panel is always present once loading ends, and it is the only
                    // item with horizontal padding; the modules below lay out their own width.
                    HotelHomeSearchSection(
                        modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                        uiState = state.searchUiState,
                        onLocationClick = { onIntent(Intent.SelectLocation) },
                        onSelectDateClick = { onIntent(Intent.SelectDate) },
                        onRoomOccupancyClick = { onIntent(Intent.SelectRoomOccupancy) },
                        onSearchClick = { onIntent(Intent.Search) }
                    )
                }

                // History
                state.historySearchList?.let {
                    // A null historySearchList leaves out the whole history item, so the modules
                    // follow directly after the search panel.
                    item {
                        // A history tap passes the chosen entry back as OnHistoryClick, and
                        // clearing sends ClearHistory; this section changes nothing itself.
                        HotelHomeHistorySection(
                            modifier = Modifier.padding(top = 24.dp),
                            uiState = it,
                            onClick = { newState ->
                                onIntent(Intent.OnHistoryClick(newState))
                            },
                            onClearClick = { onIntent(Intent.ClearHistory) }
                        )
                    }
                }

                // Creates one lazy item per module in list order with no key, so items are tracked
                // by position. Any variant not matched below, TextSpecial included, composes
                // nothing. Each drawn module gets 40dp of top spacing.
                items(state.modules) { module ->
                    when (module) {

                        is HomeModuleUiState.Carousel -> {
                            // The carousel is the only module whose clicks are tagged T_BANNER;
                            // every other module uses handleLinkClick's default AD type.
                            HomeCarousel(
                                modifier = Modifier.padding(top = 40.dp),
                                uiState = module.uiState,
                                onClick = {
                                    handleLinkClick(onIntent, it, HotelHomeLinkGaType.T_BANNER)
                                }
                            )
                        }

                        is HomeModuleUiState.Link -> {
                            HomeAdLinkRow(
                                modifier = Modifier.padding(top = 40.dp),
                                uiState = module.uiState,
                                onCardClick = { handleLinkClick(onIntent, it) }
                            )
                        }

                        is HomeModuleUiState.AdA -> {
                            // AdA has two click targets, the image and the items, and both send
                            // the same GoToLink intent.
                            HomeAdASection(
                                modifier = Modifier.padding(top = 40.dp),
                                uiState = module.uiState,
                                onImageClick = { handleLinkClick(onIntent, it) },
                                onItemClick = { handleLinkClick(onIntent, it) }
                            )
                        }

                        is HomeModuleUiState.AdB -> {
                            HomeAdBSection(
                                modifier = Modifier.padding(top = 40.dp),
                                uiState = module.uiState,
                                onCardClick = { handleLinkClick(onIntent, it) }
                            )
                        }

                        is HomeModuleUiState.AdC -> {
                            HomeAdCSection(
                                modifier = Modifier.padding(top = 40.dp),
                                uiState = module.uiState,
                                onCardClick = { handleLinkClick(onIntent, it) }
                            )
                        }

                        is HomeModuleUiState.AdD -> {
                            HomeAdDSection(
                                modifier = Modifier.padding(top = 40.dp),
                                uiState = module.uiState,
                                onCardClick = { handleLinkClick(onIntent, it) }
                            )
                        }

                        is HomeModuleUiState.AdE -> {
                            HomeAdESection(
                                modifier = Modifier.padding(top = 40.dp),
                                uiState = module.uiState,
                                onCardClick = { handleLinkClick(onIntent, it) }
                            )
                        }

                        is HomeModuleUiState.AdF -> {
                            HomeAdFSection(
                                modifier = Modifier.padding(top = 40.dp),
                                uiState = module.uiState,
                                onCardClick = { handleLinkClick(onIntent, it) }
                            )
                        }

                        else -> Unit
                    }
                }
                // The footer is added only for non-empty companyText, with 40dp above and below,
                // so it sits at the very end after all modules.
                if (state.companyText.isNotEmpty()) {
                    item {
                        CompanyData(
                            modifier = Modifier.padding(vertical = 40.dp),
                            text = state.companyText
                        )
                    }
                }
            }
        }
    }
}

/**
 * Copies each LinkActionInfo field by name into Intent.GoToLink and adds gaType. Callers pass
 * gaType only to mark banner clicks. For example, a carousel click sends GoToLink with gaType
 * T_BANNER, while an AdB card click sends the same fields with gaType AD.
 */
private fun handleLinkClick(
    onIntent: (Intent) -> Unit,
    info: LinkActionInfo,
    gaType: HotelHomeLinkGaType = HotelHomeLinkGaType.AD
) {
    with(info) {
        onIntent(
            Intent.GoToLink(
                groupName = groupName,
                moduleText = moduleText,
                itemText = itemText,
                linkParams = linkParams,
                linkType = linkType,
                itemRemark = itemRemark,
                groupId = groupId,
                gaType = gaType
            )
        )
    }
}

/**
 * Stacks the title bar and a thin shadow strip on a Gray100 background, so the bar blends into the
 * list below it.
 */
@Composable
private fun HotelHomeBar(
    onBackClick: () -> Unit,
    onTraceClick: () -> Unit
) {
    Column(
        modifier = Modifier.background(ColaColor.Gray100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow runs onBackClick and the single action icon runs onTraceClick. The title
        // string comes from the app's own R, while the icons come from the core ui R imported
        // above.
        ColaBar(
            navigationIcon = painterResource(id = R.drawable.vc_arrow_back_purple),
            onNavigationClick = onBackClick,
            title = stringResource(tw.com.valrovio.R.string.hotel_home_title),
            titleColor = AppTheme.colorScheme.text.brandPrimary.dark,
            actionIcons = {
                ColaBarIcon(
                    painter = painterResource(id = R.drawable.vc_home_favorite_list_icon),
                    onClick = onTraceClick
                )
            }
        )
        // A 2dp strip fading from 12% black to transparent acts as a drop shadow under the bar.
        Spacer(
            modifier = Modifier.fillMaxWidth().height(2.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Black.copy(alpha = 0.12f), Color.Transparent)
                    )
                )
        )
    }
}

/**
 * The caller's modifier is applied before fillMaxWidth, so padding passed in, such as the 40dp
 * vertical spacing, lies outside the full-width box.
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
        // FontWeight(400) is the regular weight; centred alignment matters for footer text that
        // wraps onto several lines.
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
