/*
 * Draws one entry of a lazy list of home modules by choosing the section composable that matches
 * the entry's type. The caller passes the whole list and an index, so the lookup happens here.
 * Every section that is drawn gets the same 40 dp top padding. Each section also sends its clicks
 * through handleLinkClick, together with the screen's onIntent callback.
 */
package tw.com.valrovio.ui.trip.domestic.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
 * items[index] is read with no bounds check, so index must lie in 0 until items.size, or the
 * lookup throws IndexOutOfBoundsException.
 */
@Composable
fun LazyItemScope.TripDomesticHomeModuleItem(
    items: List<HomeModuleUiState>,
    index: Int,
    onIntent: (TripDomesticHomeContract.Intent) -> Unit,
) = when (val item = items[index]) {
    is HomeModuleUiState.Carousel -> {
        // remember keyed on onIntent keeps the same click lambda across recompositions and builds
        // a new one only when a different onIntent instance arrives.
        HomeCarousel(
            modifier = Modifier
                .padding(top = 40.dp),
            uiState = item.uiState,
            onClick = remember(onIntent) { { info -> handleLinkClick(onIntent, info) } },
        )
    }

    is HomeModuleUiState.AdA -> {
        // AdA alone takes a second callback, for its item cards; both go to handleLinkClick.
        HomeAdASection(
            modifier = Modifier
                .padding(top = 40.dp),
            uiState = item.uiState,
            onImageClick = remember(onIntent) { { info -> handleLinkClick(onIntent, info) } },
            onItemClick = remember(onIntent) { { info -> handleLinkClick(onIntent, info) } },
        )
    }

    is HomeModuleUiState.AdB -> {
        // Sections B through F share one shape: a single card callback that forwards the clicked
        // info to handleLinkClick.
        HomeAdBSection(
            modifier = Modifier
                .padding(top = 40.dp),
            uiState = item.uiState,
            onCardClick = remember(onIntent) { { info -> handleLinkClick(onIntent, info) } },
        )
    }

    is HomeModuleUiState.AdC -> {
        HomeAdCSection(
            modifier = Modifier
                .padding(top = 40.dp),
            uiState = item.uiState,
            onCardClick = remember(onIntent) { { info -> handleLinkClick(onIntent, info) } },
        )
    }

    is HomeModuleUiState.AdD -> {
        HomeAdDSection(
            modifier = Modifier
                .padding(top = 40.dp),
            uiState = item.uiState,
            onCardClick = remember(onIntent) { { info -> handleLinkClick(onIntent, info) } },
        )
    }

    is HomeModuleUiState.AdE -> {
        HomeAdESection(
            modifier = Modifier
                .padding(top = 40.dp),
            uiState = item.uiState,
            onCardClick = remember(onIntent) { { info -> handleLinkClick(onIntent, info) } },
        )
    }

    is HomeModuleUiState.AdF -> {
        // Any HomeModuleUiState subtype not listed above falls through to the else branch and
        // emits no UI.
        HomeAdFSection(
            modifier = Modifier
                .padding(top = 40.dp),
            uiState = item.uiState,
            onCardClick = remember(onIntent) { { info -> handleLinkClick(onIntent, info) } },
        )
    }

    else -> {}
}
