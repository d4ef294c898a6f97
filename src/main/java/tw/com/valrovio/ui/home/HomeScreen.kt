/*
 * Renders the home page from a single `State` and reports every user action back as an `Intent`
 * through `onIntent`, so the caller owns all state and navigation. A `Scaffold` keeps the search
 * bar on top while the body switches between a loading screen and a pull-to-refresh list. The list
 * always runs in this order: an optional popular-keyword row, the product menu, each ad module in
 * the order of `state.modules`, then the optional company text. Every ad click passes through
 * `handleLinkClick`, which turns a `LinkActionInfo` into `Intent.GoToLink`. A special-ad dialog
 * sits over the list when a `Special` module exists and both display flags allow it.
 */
package tw.com.valrovio.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.ad.popular.HomePopularKeywordRow
import tw.com.valrovio.core.ui.component.ad.special.HomeSpecialDialog
import tw.com.valrovio.core.ui.component.ad.a.HomeAdASection
import tw.com.valrovio.core.ui.component.ad.b.HomeAdBSection
import tw.com.valrovio.core.ui.component.ad.c.HomeAdCSection
import tw.com.valrovio.core.ui.component.ad.d.HomeAdDSection
import tw.com.valrovio.core.ui.component.ad.e.HomeAdESection
import tw.com.valrovio.core.ui.component.ad.f.HomeAdFSection
import tw.com.valrovio.core.ui.component.ad.carousel.HomeCarousel
import tw.com.valrovio.core.ui.component.ad.link.HomeAdLinkRow
import tw.com.valrovio.core.ui.component.ad.longs.HomeAdLongsSection
import tw.com.valrovio.core.ui.component.ad.shorts.HomeAdShortsRow
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.common.compose.ColaPullRefreshBox
import tw.com.valrovio.ui.home.HomeContract.Intent
import tw.com.valrovio.ui.home.HomeContract.State

/**
 * Stateless entry point: it reads only `state` and emits only through `onIntent`, so each visible
 * change must come from the caller updating `state`.
 */
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    onIntent: (Intent) -> Unit,
    state: State
) {
    // The top bar sits outside the loading check, so search, coin and favorite actions stay usable
    // during the initial load; its coin count comes straight from `state.coinsNo`.
    Scaffold(
        topBar = {
            HomeSearchBar(
                coinsNo = state.coinsNo,
                onSearchBarClick = { onIntent(Intent.GoSiteSearch) },
                onColaCoinButtonClick = { onIntent(Intent.GoColaCoin) },
                onFavoriteButtonClick = { onIntent(Intent.GoFavorite) },
            )
        },
        modifier = modifier
    ) { paddingValues ->
        if (state.isInitialLoading) {
            // While `isInitialLoading` is true, this screen replaces the whole body, and the list
            // and its scroll state are not composed.
            HomeLoadingScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                onIntent = onIntent
            )
        } else {
            // The scroll state is remembered only inside this branch. If `isInitialLoading` turns
            // true again, the branch leaves composition and the scroll position resets to the top
            // when the list comes back.
            val listState = rememberLazyListState()
            // The refresh indicator follows `state.isRefreshing` rather than local state, so it
            // stays visible until the caller clears that flag after handling `Intent.Refresh`.
            ColaPullRefreshBox(
                refreshing = state.isRefreshing,
                onRefresh = { onIntent(Intent.Refresh) },
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = ColaColor.White500)
                    .padding(paddingValues)
            ) {
                // The list is rebuilt from `state` on every recomposition, so adding, removing or
                // reordering modules only requires changing `state.modules`.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState
                ) {
                    // 熱門關鍵字
                    val popularModule = state.modules.filterIsInstance<HomeModuleUiState.PopularKeyword>().firstOrNull()
                    // Only the first `PopularKeyword` module is used, and it is always placed
                    // above the product menu, whatever its position in `modules`. Any later ones
                    // are ignored.
                    if (popularModule != null) {
                        item {
                            HomePopularKeywordRow(
                                uiState = popularModule.uiState,
                                onClick = { info -> handleLinkClick(onIntent, info) }
                            )
                        }
                    }
                    
                    // 產品行程選單
                    item {
                        // The product menu is always shown and does not depend on `modules`; its
                        // callback forwards category and display text unchanged in `GoToProduct`.
                        HomeProductSection { category, displayText ->
                            onIntent(Intent.GoToProduct(category, displayText))
                        }
                    }
                    
                    // 其他廣告模組
                    items(
                        items = state.modules,
                    ) { module ->
                        when (module) {
                            is HomeModuleUiState.Carousel -> {
                                // Top padding sets the gap above each module, so spacing depends
                                // on the lower module's type: carousel 24dp, link row 40dp, AdA
                                // 16dp, all others 24dp.
                                HomeCarousel(
                                    modifier = Modifier.padding(top = 24.dp),
                                    uiState = module.uiState,
                                    onClick = { info -> handleLinkClick(onIntent, info) }
                                )
                            }
                            is HomeModuleUiState.Link -> {
                                // The link row takes the largest gap, 40dp, so it separates more
                                // from whatever precedes it.
                                HomeAdLinkRow(
                                    modifier = Modifier.padding(top = 40.dp),
                                    uiState = module.uiState,
                                    onCardClick = { info -> handleLinkClick(onIntent, info) }
                                )
                            }
                            is HomeModuleUiState.AdA -> {
                                // Image clicks and item clicks go through the same handler, so
                                // `GoToLink` can tell them apart only by the contents of `info`.
                                HomeAdASection(
                                    modifier = Modifier.padding(top = 16.dp),
                                    uiState = module.uiState,
                                    onImageClick = { info -> handleLinkClick(onIntent, info) },
                                    onItemClick = { info -> handleLinkClick(onIntent, info) }
                                )
                            }
                            is HomeModuleUiState.AdB -> {
                                HomeAdBSection(
                                    modifier = Modifier.padding(top = 24.dp),
                                    uiState = module.uiState,
                                    onCardClick = { info -> handleLinkClick(onIntent, info) }
                                )
                            }
                            is HomeModuleUiState.AdC -> {
                                HomeAdCSection(
                                    modifier = Modifier.padding(top = 24.dp),
                                    uiState = module.uiState,
                                    onCardClick = { info -> handleLinkClick(onIntent, info) }
                                )
                            }
                            is HomeModuleUiState.AdD -> {
                                HomeAdDSection(
                                    modifier = Modifier.padding(top = 24.dp),
                                    uiState = module.uiState,
                                    onCardClick = { info -> handleLinkClick(onIntent, info) }
                                )
                            }
                            is HomeModuleUiState.AdE -> {
                                HomeAdESection(
                                    modifier = Modifier.padding(top = 24.dp),
                                    uiState = module.uiState,
                                    onCardClick = { info -> handleLinkClick(onIntent, info) }
                                )
                            }
                            is HomeModuleUiState.AdF -> {
                                HomeAdFSection(
                                    modifier = Modifier.padding(top = 24.dp),
                                    uiState = module.uiState,
                                    onCardClick = { info -> handleLinkClick(onIntent, info) }
                                )
                            }
                            is HomeModuleUiState.Shorts -> {
                                // This is the only call that passes `picUrl`; every other module
                                // relies on the default in `handleLinkClick`.
                                HomeAdShortsRow(
                                    modifier = Modifier.padding(top = 24.dp),
                                    uiState = module.uiState,
                                    onClick = { info, picUrl ->
                                        handleLinkClick(onIntent = onIntent, info = info, picUrl = picUrl)
                                    }
                                )
                            }
                            is HomeModuleUiState.Longs -> {
                                // The `PopularKeyword` branch below is empty because that module
                                // is drawn above the list. The `else` branch covers `Special` and
                                // any other type. Each of these still takes a list slot but draws
                                // nothing.
                                HomeAdLongsSection(
                                    modifier = Modifier.padding(top = 24.dp),
                                    uiState = module.uiState,
                                    onCardClick = { info -> handleLinkClick(onIntent, info) }
                                )
                            }
                            is HomeModuleUiState.PopularKeyword -> { /* Handled before list */ }
                            else -> {}
                        }
                    }
                    
                    // 公司資料
                    if (state.companyText.isNotEmpty()) {
                        // The company block is added only when `companyText` is non-empty, and it
                        // always comes last, after every module.
                        item {
                            CompanyData(
                                modifier = Modifier.padding(vertical = 40.dp),
                                text = state.companyText
                            )
                        }
                    }
                }
                
                // 特殊廣告彈窗
                val specialModule = state.modules.filterIsInstance<HomeModuleUiState.Special>().firstOrNull()
                // The dialog needs three things: a `Special` module (only the first is used),
                // `isShowSpecial`, and `isCanShowAdSpecial`. Clearing either flag in `state` hides
                // it on the next recomposition.
                if (specialModule != null && state.isShowSpecial && 
                    state.isCanShowAdSpecial
                ) {
                    // An image tap sends `GoToLink` first and then `DismissSpecial`, so the link
                    // is handled before the dialog's dismissal is reported. The `needDismiss`
                    // value from the dialog is passed through unchanged in both paths.
                    HomeSpecialDialog(
                        uiState = specialModule.uiState,
                        onImageClick = { linkInfo, needDismiss ->
                            handleLinkClick(onIntent, linkInfo)
                            onIntent(Intent.DismissSpecial(needDismiss))
                        },
                        onDismiss = { needDismiss ->
                            onIntent(Intent.DismissSpecial(needDismiss))
                        }
                    )
                }
            }
        }
    }
}

/**
 * Copies each field of `info` into `GoToLink` one by one, so a new field in `LinkActionInfo`
 * reaches the intent only if it is added here as well.
 */
private fun handleLinkClick(onIntent: (Intent) -> Unit, info: LinkActionInfo, picUrl: String = "") {
    onIntent(
        Intent.GoToLink(
            groupName = info.groupName,
            moduleText = info.moduleText,
            itemText = info.itemText,
            linkParams = info.linkParams,
            linkType = info.linkType,
            itemRemark = info.itemRemark,
            picUrl = picUrl,
            groupId = info.groupId,
        )
    )
}

/**
 * Shows the company text across the full width, with no interaction.
 */
@Composable
private fun CompanyData(modifier: Modifier = Modifier, text: String) {
    // `contentAlignment` centers the `Text` as a whole within the full-width box.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // `TextAlign.Center` centers each wrapped line as well, so multi-line company text stays
        // centered line by line.
        Text(
            text = text,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                color = ColaColor.Gray700,
                textAlign = TextAlign.Center,
            )
        )
    }
}
