/*
 * Tags each home screen module's UI state with its module kind, so one list can mix kinds while
 * callers still branch on which module they have.
 */
package tw.com.valrovio.core.ui.component.ad

import tw.com.valrovio.core.ui.component.ad.a.HomeAdAUiState

/**
 * Because the interface is sealed, a when over it can be exhaustive without an else branch once
 * all fourteen variants are covered.
 */
sealed interface HomeModuleUiState {
    data class Carousel(val uiState: HomeAdUiState) : HomeModuleUiState
    data class TicketPopular(val uiState: HomeAdUiState) : HomeModuleUiState
    data class PopularKeyword(val uiState: HomeAdUiState) : HomeModuleUiState
    data class Longs(val uiState: HomeAdUiState) : HomeModuleUiState
    data class Link(val uiState: HomeAdUiState) : HomeModuleUiState
    data class Shorts(val uiState: HomeAdUiState) : HomeModuleUiState
    /**
     * The only variant carrying HomeAdAUiState rather than HomeAdUiState, so its branch needs
     * separate handling.
     */
    data class AdA(val uiState: HomeAdAUiState) : HomeModuleUiState
    data class TextSpecial(val uiState: HomeAdUiState) : HomeModuleUiState
    data class Special(val uiState: HomeAdUiState) : HomeModuleUiState
    data class AdB(val uiState: HomeAdUiState) : HomeModuleUiState
    data class AdC(val uiState: HomeAdUiState) : HomeModuleUiState
    data class AdD(val uiState: HomeAdUiState) : HomeModuleUiState
    data class AdE(val uiState: HomeAdUiState) : HomeModuleUiState
    data class AdF(val uiState: HomeAdUiState) : HomeModuleUiState
}
