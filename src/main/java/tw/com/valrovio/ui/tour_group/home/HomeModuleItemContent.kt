/*
 * Draws one home-page module, picked from the list by index, by matching its HomeModuleUiState
 * variant to the section composable for that variant. Every section gets the same 40dp top padding
 * and its variant's uiState. Each also gets one or two link-action objects built around onIntent.
 * Each action is kept with remember keyed on onIntent, so it is rebuilt only when a different
 * callback is passed in. Variants not matched below draw nothing.
 */
package tw.com.valrovio.ui.tour_group.home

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
 * Precondition: index must lie within items, because items[index] throws for an index out of
 * range.
 */
@Composable
internal fun LazyItemScope.HomeModuleItemContent(
    items: List<HomeModuleUiState>,
    index: Int,
    onIntent: (TourGroupHomeContract.Intent) -> Unit,
) {
    when (val item = items[index]) {
        is HomeModuleUiState.Carousel -> {
            // The carousel uses action 8, so actions 1 to 7 belong to the ad sections.
            HomeCarousel(
                Modifier.padding(top = 40.dp),
                item.uiState,
                remember(onIntent) { TourGroupHomeLinkAction8(onIntent) },
            )
        }

        is HomeModuleUiState.AdA -> {
            // Section A is the only one that takes two actions, 1 and 2, in that order.
            HomeAdASection(
                Modifier.padding(top = 40.dp),
                item.uiState,
                remember(onIntent) { TourGroupHomeLinkAction1(onIntent) },
                remember(onIntent) { TourGroupHomeLinkAction2(onIntent) },
            )
        }

        is HomeModuleUiState.AdB -> {
            HomeAdBSection(
                Modifier.padding(top = 40.dp),
                item.uiState,
                remember(onIntent) { TourGroupHomeLinkAction3(onIntent) },
            )
        }

        is HomeModuleUiState.AdC -> {
            HomeAdCSection(
                Modifier.padding(top = 40.dp),
                item.uiState,
                remember(onIntent) { TourGroupHomeLinkAction4(onIntent) },
            )
        }

        is HomeModuleUiState.AdD -> {
            HomeAdDSection(
                Modifier.padding(top = 40.dp),
                item.uiState,
                remember(onIntent) { TourGroupHomeLinkAction5(onIntent) },
            )
        }

        is HomeModuleUiState.AdE -> {
            HomeAdESection(
                Modifier.padding(top = 40.dp),
                item.uiState,
                remember(onIntent) { TourGroupHomeLinkAction6(onIntent) },
            )
        }

        is HomeModuleUiState.AdF -> {
            HomeAdFSection(
                Modifier.padding(top = 40.dp),
                item.uiState,
                remember(onIntent) { TourGroupHomeLinkAction7(onIntent) },
            )
        }

        else -> Unit
    }
}
