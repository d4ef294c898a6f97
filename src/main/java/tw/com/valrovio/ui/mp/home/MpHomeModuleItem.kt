/*
 * Draws one home-page module by its runtime HomeModuleUiState case, handing that module's own
 * uiState to the matching section composable. It keeps no state of its own. Every click callback
 * passes the clicked value together with the caller's onIntent to handleLinkClick, so what a click
 * does is decided there and not here.
 */
package tw.com.valrovio.ui.mp.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.core.ui.component.ad.a.HomeAdASection
import tw.com.valrovio.core.ui.component.ad.b.HomeAdBSection
import tw.com.valrovio.core.ui.component.ad.c.HomeAdCSection
import tw.com.valrovio.core.ui.component.ad.carousel.HomeCarousel
import tw.com.valrovio.core.ui.component.ad.d.HomeAdDSection
import tw.com.valrovio.core.ui.component.ad.e.HomeAdESection
import tw.com.valrovio.core.ui.component.ad.f.HomeAdFSection

/**
 * One ad module of the flight home's list, as MpHomeItemContent draws it: every module gets the
 * same 40dp top padding, link clicks go through handleLinkClick, and only the carousel is tracked
 * as T_BANNER. Module kinds not listed here draw nothing.
 */
@Composable
fun MpHomeModuleItem(
    module: HomeModuleUiState,
    onIntent: (MpHomeContract.Intent) -> Unit,
) {
    // This when is a statement, so the else branch may do nothing. A HomeModuleUiState case that
    // is not added here still compiles and simply draws nothing. AdA has two callbacks, and both
    // lead to the same handling.
    when (module) {
        is HomeModuleUiState.AdA -> HomeAdASection(
            modifier = Modifier.padding(top = 40.dp),
            uiState = module.uiState,
            onImageClick = { handleLinkClick(onIntent, it) },
            onItemClick = { handleLinkClick(onIntent, it) },
        )
        is HomeModuleUiState.AdB -> HomeAdBSection(
            modifier = Modifier.padding(top = 40.dp),
            uiState = module.uiState,
            onCardClick = { handleLinkClick(onIntent, it) },
        )
        is HomeModuleUiState.AdC -> HomeAdCSection(
            modifier = Modifier.padding(top = 40.dp),
            uiState = module.uiState,
            onCardClick = { handleLinkClick(onIntent, it) },
        )
        is HomeModuleUiState.AdD -> HomeAdDSection(
            modifier = Modifier.padding(top = 40.dp),
            uiState = module.uiState,
            onCardClick = { handleLinkClick(onIntent, it) },
        )
        is HomeModuleUiState.AdE -> HomeAdESection(
            modifier = Modifier.padding(top = 40.dp),
            uiState = module.uiState,
            onCardClick = { handleLinkClick(onIntent, it) },
        )
        is HomeModuleUiState.AdF -> HomeAdFSection(
            modifier = Modifier.padding(top = 40.dp),
            uiState = module.uiState,
            onCardClick = { handleLinkClick(onIntent, it) },
        )
        is HomeModuleUiState.Carousel -> HomeCarousel(
            modifier = Modifier.padding(top = 40.dp),
            uiState = module.uiState,
            onClick = { handleLinkClick(onIntent, it, MpHomeLinkGaType.T_BANNER) },
        )
        else -> Unit
    }
}
