/*
 * Turns a home-page module group received from the server into the UI state that picks which ad
 * layout to render, or into null when there is nothing to show. Each public entry point calls
 * mapWithStrategy with a different HomeModuleMapper. That method first handles group type "A",
 * whose data is nested a level deeper, using toAdAUiState. Every other group is built into a
 * shared HomeAdUiState by toCommonAdUiState, and the chosen mapper then wraps it in the
 * HomeModuleUiState subtype for its groupType. The class holds no state, so one instance can be
 * reused for any number of calls.
 */
package tw.com.valrovio.ui.component.ad

import tw.com.valrovio.api.response.home.HomeInitModuleData
import tw.com.valrovio.core.ui.component.ad.HomeAdItem
import tw.com.valrovio.core.ui.component.ad.HomeAdModule
import tw.com.valrovio.core.ui.component.ad.HomeAdUiState
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.core.ui.component.ad.a.HomeAdAModule
import tw.com.valrovio.core.ui.component.ad.a.HomeAdAModuleDmItem
import tw.com.valrovio.core.ui.component.ad.a.HomeAdAModuleItem
import tw.com.valrovio.core.ui.component.ad.a.HomeAdAUiState

/**
 * The mapping functions are member extensions, so a caller needs an instance in scope, for example
 * inside with(mapper) { data.toHomeModuleUiState() }.
 */
class HomeAdUiStateMapper {

    fun HomeInitModuleData.toHomeModuleUiState(): HomeModuleUiState? {
        return mapWithStrategy(HomeDefaultMapper)
    }

    /**
     * Matches the default path for every code except "K", which becomes TicketPopular here and
     * Link in the default path.
     */
    fun HomeInitModuleData.toTicketHomeModuleUiState(): HomeModuleUiState? {
        return mapWithStrategy(HomeTicketMapper)
    }

    private fun HomeInitModuleData.mapWithStrategy(
        strategy: HomeModuleMapper,
    ): HomeModuleUiState? {
        // "A" is tested before the strategy is used, so neither mapper ever sees it, and both
        // entry points give AdA for it. The result is null when no module carries dmA items.
        if (groupType == A) {
            val homeAdAUiState = toAdAUiState() ?: return null
            return HomeModuleUiState.AdA(homeAdAUiState)
        }

        // Returning here when no module has items means the strategy is only asked to map groups
        // that have content.
        val homeAdUiState = toCommonAdUiState() ?: return null
        return strategy.map(groupType, homeAdUiState)
    }

    private fun HomeInitModuleData.toCommonAdUiState(): HomeAdUiState? {
        // Modules with empty item lists are dropped, and takeIf turns an empty result into null.
        // For three modules holding 0, 2 and 0 items, one HomeAdModule is built; for 0, 0 and 0
        // the whole group maps to null.
        val modules = moduleList
            .filter { it.moduleList.isNotEmpty() }
            .takeIf { it.isNotEmpty() }
            ?: return null

        return HomeAdUiState(
            groupId = groupId,
            groupName = groupName,
            moduleList = modules.map { module ->
                HomeAdModule(
                    moduleText = module.moduleText,
                    moduleRemark = module.moduleRemark,
                    moduleItemList = module.moduleList.map { item ->
                        HomeAdItem(
                            linkParams = item.linkParams,
                            linkType = item.linkType,
                            itemRemark = item.itemRemark,
                            picUrl = item.picUrl,
                            smallPicUrl = item.smallPicUrl,
                            itemPrice = item.itemPrice,
                            originalItemPrice = item.originalItemPrice,
                            itemText = item.itemText,
                            tagText = item.tagText,
                        )
                    },
                )
            },
        )
    }

    private fun HomeInitModuleData.toAdAUiState(): HomeAdAUiState? {
        // Only the outer dmAModuleList is tested for emptiness. An item whose inner dmItemList is
        // empty is kept and maps to an empty dmItemList.
        val dmAModules = moduleList
            .filter { it.dmAModuleList.isNotEmpty() }
            .takeIf { it.isNotEmpty() }
            ?: return null

        return HomeAdAUiState(
            groupId = groupId,
            groupName = groupName,
            moduleList = dmAModules.map { module ->
                HomeAdAModule(
                    moduleText = module.moduleText,
                    moduleRemark = module.moduleRemark,
                    dmModuleItemList = module.dmAModuleList.map { item ->
                        HomeAdAModuleItem(
                            picUrl = item.picUrl,
                            itemRemark = item.itemRemark,
                            linkParams = item.linkParams,
                            linkType = item.linkType,
                            dmItemList = item.dmItemList.map { dmItem ->
                                HomeAdAModuleDmItem(
                                    linkParams = dmItem.linkParams,
                                    linkType = dmItem.linkType,
                                    itemRemark = dmItem.itemRemark,
                                    picUrl = dmItem.picUrl,
                                    smallPicUrl = dmItem.smallPicUrl,
                                    itemPrice = dmItem.itemPrice,
                                    originalItemPrice = dmItem.originalItemPrice,
                                    itemText = dmItem.itemText,
                                    tagText = dmItem.tagText,
                                )
                            },
                        )
                    },
                )
            },
        )
    }

    /**
     * Lets mapWithStrategy treat both group-type tables the same way; the single abstract method
     * receives the already built common state and may return null.
     */
    private fun interface HomeModuleMapper {
        fun map(groupType: String, homeAdUiState: HomeAdUiState): HomeModuleUiState?
    }

    /**
     * Any groupType without a branch, including codes the server adds later, maps to null, so that
     * module is left out of the result.
     */
    private object HomeDefaultMapper : HomeModuleMapper {
        override fun map(groupType: String, homeAdUiState: HomeAdUiState): HomeModuleUiState? {
            return when (groupType) {
                CAROUSEL -> HomeModuleUiState.Carousel(homeAdUiState)
                TEXT_SPECIAL -> HomeModuleUiState.TextSpecial(homeAdUiState)
                B -> HomeModuleUiState.AdB(homeAdUiState)
                C -> HomeModuleUiState.AdC(homeAdUiState)
                D -> HomeModuleUiState.AdD(homeAdUiState)
                E -> HomeModuleUiState.AdE(homeAdUiState)
                F -> HomeModuleUiState.AdF(homeAdUiState)
                LONGS -> HomeModuleUiState.Longs(homeAdUiState)
                SHORTS -> HomeModuleUiState.Shorts(homeAdUiState)
                POPULAR_KEYWORD -> HomeModuleUiState.PopularKeyword(homeAdUiState)
                SPECIAL -> HomeModuleUiState.Special(homeAdUiState)
                LINK -> HomeModuleUiState.Link(homeAdUiState)
                else -> null
            }
        }
    }

    /**
     * Same table as HomeDefaultMapper except for the last branch, where "K" maps to TicketPopular
     * instead of Link.
     */
    private object HomeTicketMapper : HomeModuleMapper {
        override fun map(groupType: String, homeAdUiState: HomeAdUiState): HomeModuleUiState? {
            return when (groupType) {
                CAROUSEL -> HomeModuleUiState.Carousel(homeAdUiState)
                TEXT_SPECIAL -> HomeModuleUiState.TextSpecial(homeAdUiState)
                B -> HomeModuleUiState.AdB(homeAdUiState)
                C -> HomeModuleUiState.AdC(homeAdUiState)
                D -> HomeModuleUiState.AdD(homeAdUiState)
                E -> HomeModuleUiState.AdE(homeAdUiState)
                F -> HomeModuleUiState.AdF(homeAdUiState)
                LONGS -> HomeModuleUiState.Longs(homeAdUiState)
                SHORTS -> HomeModuleUiState.Shorts(homeAdUiState)
                POPULAR_KEYWORD -> HomeModuleUiState.PopularKeyword(homeAdUiState)
                SPECIAL -> HomeModuleUiState.Special(homeAdUiState)
                TICKET_POPULAR -> HomeModuleUiState.TicketPopular(homeAdUiState)
                else -> null
            }
        }
    }

    /**
     * Each groupType is compared to these strings by equality in the when branches. LINK and
     * TICKET_POPULAR have the same value, so only the mapper chosen by the caller decides which UI
     * state "K" becomes.
     */
    companion object {
        private const val CAROUSEL      = "X"
        private const val TEXT_SPECIAL  = "Y"
        private const val A             = "A"
        private const val B             = "B"
        private const val C             = "C"
        private const val D             = "D"
        private const val E             = "E"
        private const val F             = "F"
        private const val LONGS         = "G"
        private const val SHORTS        = "H"
        private const val POPULAR_KEYWORD = "I"
        private const val SPECIAL       = "J"
        private const val LINK          = "K"

        // For Ticket
        private const val TICKET_POPULAR = "K"
    }
}
