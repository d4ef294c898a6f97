/*
 * Draws one home-screen lazy-list row from its index. The row's HomeModuleUiState variant picks
 * which section composable to draw, and each section gets 40 dp of top padding. Every link click
 * goes to handleLinkClick together with onIntent, so the screen's intents flow back to the caller.
 * Carousel clicks also pass MpHomeLinkGaType.T_BANNER.
 */
package tw.com.valrovio.ui.mp.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
 * Implements the composable item-content function type with a LazyItemScope receiver, so an
 * instance can stand in where a lazy list expects a per-index item lambda. The list and the
 * callback are captured when the instance is built.
 */
class MpHomeItemContent(
    private val items: List<HomeModuleUiState>,
    private val onIntent: (MpHomeContract.Intent) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * The receiver scope is unused, and only index picks the row; an index outside items makes the
     * list lookup throw.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Any HomeModuleUiState variant not matched here falls to else and draws nothing for that
        // row.
        when (val item = items[index]) {
            is HomeModuleUiState.AdA -> HomeAdASection(
                Modifier.padding(top = 40.dp),
                item.uiState,
                { handleLinkClick(onIntent, it) },
                { handleLinkClick(onIntent, it) }
            )
            is HomeModuleUiState.AdB -> HomeAdBSection(
                Modifier.padding(top = 40.dp),
                item.uiState,
                { handleLinkClick(onIntent, it) }
            )
            is HomeModuleUiState.AdC -> HomeAdCSection(
                Modifier.padding(top = 40.dp),
                item.uiState,
                { handleLinkClick(onIntent, it) }
            )
            is HomeModuleUiState.AdD -> HomeAdDSection(
                Modifier.padding(top = 40.dp),
                item.uiState,
                { handleLinkClick(onIntent, it) }
            )
            is HomeModuleUiState.AdE -> HomeAdESection(
                Modifier.padding(top = 40.dp),
                item.uiState,
                { handleLinkClick(onIntent, it) }
            )
            is HomeModuleUiState.AdF -> HomeAdFSection(
                Modifier.padding(top = 40.dp),
                item.uiState,
                { handleLinkClick(onIntent, it) }
            )
            is HomeModuleUiState.Carousel -> HomeCarousel(
                Modifier.padding(top = 40.dp),
                item.uiState,
                { handleLinkClick(onIntent, it, MpHomeLinkGaType.T_BANNER) }
            )
            else -> Unit
        }
    }
}
