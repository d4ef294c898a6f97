/*
 * Builds the ticket home screen from a single State value and reports every user action back
 * through onIntent as a TicketHomeContract.Intent. A Scaffold holds a fixed top bar. While the
 * first load is running, the body shows only a loading screen. After that, a pull-to-refresh list
 * shows these sections in order: the first special-text module, the first popular module, the
 * search history, every module in state.modules, and a company footer. Link clicks from all
 * ad-style sections pass through handleLinkClick, which turns a LinkActionInfo into one GoToLink
 * intent tagged with an analytics type.
 */
package tw.com.valrovio.ui.ticket.home

import androidx.compose.foundation.background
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.ad.a.HomeAdASection
import tw.com.valrovio.core.ui.component.ad.b.HomeAdBSection
import tw.com.valrovio.core.ui.component.ad.c.HomeAdCSection
import tw.com.valrovio.core.ui.component.ad.carousel.HomeCarousel
import tw.com.valrovio.core.ui.component.ad.d.HomeAdDSection
import tw.com.valrovio.core.ui.component.ad.e.HomeAdESection
import tw.com.valrovio.core.ui.component.ad.f.HomeAdFSection
import tw.com.valrovio.core.ui.component.ad.text_special.HomeTextSpecial
import tw.com.valrovio.core.ui.component.ad.ticket_popular.TicketHomePopularSection
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.common.compose.ColaPullRefreshBox

/**
 * 機票首頁主內容區。
 */
@Composable
fun TicketHomeScreen(
    modifier: Modifier = Modifier,
    onIntent: (TicketHomeContract.Intent) -> Unit,
    state: TicketHomeContract.State
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            Column(modifier = Modifier.background(ColaColor.Gray100)) {
                // The cart count goes to the bar as a number for its badge, and to the cart intent
                // as a string, so a count of 3 is sent as "3".
                TicketCartBar(
                    onBackClick = { onIntent(TicketHomeContract.Intent.GoBack) },
                    onBarClick = { onIntent(TicketHomeContract.Intent.OpenSearch) },
                    onTicketCartClick = { onIntent(TicketHomeContract.Intent.OpenShoppingCart(state.cartCount.toString())) },
                    cartCount = state.cartCount
                )
                // Draws a 2dp shadow under the bar, fading from 12% black to transparent, so the
                // bar stands apart from the gray content.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.Black.copy(alpha = 0.12f), Color.Transparent)
                            )
                        )
                )
            }
        }
    ) { innerPadding ->
        if (state.isInitialLoading) {
            // The padding keeps the loading screen below the top bar, which stays visible during
            // the first load.
            TicketHomeLoadingScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            )
            // Leaves the Scaffold content early, so the refresh box and list are not composed
            // until isInitialLoading is false. Later reloads use isRefreshing and keep the list on
            // screen.
            return@Scaffold
        }

        // Pulling down sends a Refresh intent, and the spinner follows state.isRefreshing, so the
        // indicator stays until the state changes it. The inner padding keeps the list from
        // sliding under the top bar.
        ColaPullRefreshBox(
            refreshing = state.isRefreshing,
            onRefresh = { onIntent(TicketHomeContract.Intent.Refresh) },
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(ColaColor.Gray100)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // 顯示特殊文字
                state.modules
                    .filterIsInstance<HomeModuleUiState.TextSpecial>()
                    .firstOrNull()
                    ?.uiState
                    ?.let { uiState ->
                        item {
                            // Only the first TextSpecial module is shown here, and only when its
                            // uiState is not null. If there are none, no list item is added at
                            // all. Its clicks use the default AD analytics type.
                            HomeTextSpecial(
                                uiState = uiState,
                                onItemClick = { linkInfo -> handleLinkClick(onIntent, linkInfo) }
                            )
                        }
                    }

                // 機票熱門分類
                state.modules
                    .filterIsInstance<HomeModuleUiState.TicketPopular>()
                    .firstOrNull()
                    ?.let { ticketPopular ->
                        item {
                            // Only the first TicketPopular module is used. Its item clicks are
                            // tagged POPULAR_SEARCH rather than AD, and "view all" sends its own
                            // intent instead of a link.
                            TicketHomePopularSection(
                                onItemClick = { linkInfo ->
                                    handleLinkClick(onIntent, linkInfo, gaType = TicketHomeLinkGaType.POPULAR_SEARCH)
                                },
                                onViewAllClick = { onIntent(TicketHomeContract.Intent.OpenAllPopular) },
                                modifier = Modifier.padding(top = 24.dp),
                                uiState = ticketPopular.uiState
                            )
                        }
                    }

                // Tickets ( History 搜尋紀錄區)
                state.history?.let { historyUiState ->
                    item {
                        // This section exists only when state.history is not null. Card clicks
                        // pass the link params and link type straight into OnHistoryClick without
                        // using handleLinkClick, so they carry no analytics type.
                        TicketHomeHistorySection(
                            modifier = Modifier.padding(top = 40.dp),
                            uiState = historyUiState,
                            onCardClick = { linkParams, linkType ->
                                onIntent(
                                    TicketHomeContract.Intent.OnHistoryClick(linkParams, linkType)
                                )
                            },
                            onClearClick = { onIntent(TicketHomeContract.Intent.ClearHistory) }
                        )
                    }
                }

                // Every module takes one list slot, in the order it appears in state.modules.
                // TextSpecial, TicketPopular and any other type not matched below fall to the else
                // branch and draw nothing in their slot. Carousel clicks are tagged T_BANNER.
                // Clicks from AdA through AdF keep the default AD tag.
                items(state.modules) { module ->
                    when (module) {
                        is HomeModuleUiState.Carousel -> HomeCarousel(
                            modifier = Modifier.padding(top = 40.dp),
                            uiState = module.uiState,
                            onClick = { linkInfo -> handleLinkClick(onIntent, linkInfo, TicketHomeLinkGaType.T_BANNER) }
                        )

                        is HomeModuleUiState.AdA -> HomeAdASection(
                            modifier = Modifier.padding(top = 40.dp),
                            uiState = module.uiState,
                            onImageClick = { linkInfo -> handleLinkClick(onIntent, linkInfo) },
                            onItemClick = { linkInfo -> handleLinkClick(onIntent, linkInfo) }
                        )

                        is HomeModuleUiState.AdB -> HomeAdBSection(
                            modifier = Modifier.padding(top = 40.dp),
                            uiState = module.uiState,
                            onCardClick = { linkInfo -> handleLinkClick(onIntent, linkInfo) }
                        )

                        is HomeModuleUiState.AdC -> HomeAdCSection(
                            modifier = Modifier.padding(top = 40.dp),
                            uiState = module.uiState,
                            onCardClick = { linkInfo -> handleLinkClick(onIntent, linkInfo) }
                        )

                        is HomeModuleUiState.AdD -> HomeAdDSection(
                            modifier = Modifier.padding(top = 40.dp),
                            uiState = module.uiState,
                            onCardClick = { linkInfo -> handleLinkClick(onIntent, linkInfo) }
                        )

                        is HomeModuleUiState.AdE -> HomeAdESection(
                            modifier = Modifier.padding(top = 40.dp),
                            uiState = module.uiState,
                            onCardClick = { linkInfo -> handleLinkClick(onIntent, linkInfo) }
                        )

                        is HomeModuleUiState.AdF -> HomeAdFSection(
                            modifier = Modifier.padding(top = 40.dp),
                            uiState = module.uiState,
                            onCardClick = { linkInfo -> handleLinkClick(onIntent, linkInfo) }
                        )

                        else -> Unit
                    }
                }

                // An empty companyText adds no footer item, so the list ends right after the last
                // module.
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
 * Copies all seven link fields from info into a GoToLink intent and adds gaType. This lets callers
 * share one path and differ only in the analytics tag, which is AD when none is given. For
 * example, a carousel click produces GoToLink with gaType T_BANNER, and an AdB card click produces
 * one with gaType AD.
 */
private fun handleLinkClick(
    onIntent: (TicketHomeContract.Intent) -> Unit,
    info: LinkActionInfo,
    gaType: TicketHomeLinkGaType = TicketHomeLinkGaType.AD
) {
    onIntent(
        TicketHomeContract.Intent.GoToLink(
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
 * Footer that shows the company text in 14sp gray, centered both as a block across the full width
 * and line by line inside the text.
 */
@Composable
private fun CompanyData(
    modifier: Modifier = Modifier,
    text: String,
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
                textAlign = TextAlign.Center,
            )
        )
    }
}
