/*
 * Lays out the main screen as a pager above an optional bottom bar. The selected tab lives in the
 * outside State: taps on the bar go out through onTabSelected, and a change to state.selectedTab
 * scrolls the pager to match. The pager follows the state and never leads it.
 */
package tw.com.valrovio.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

@Composable
fun MainScreen(
    state: MainContract.State,
    tabs: List<MainTabUiState>,
    onTabSelected: (Int) -> Unit,
    onBackPressed: () -> Unit
) {
    // The page count is read from tabs through a lambda, so it follows the list passed in.
    val pagerState = rememberPagerState(
        initialPage = state.selectedTab,
        pageCount = { tabs.size }
    )

    // While this screen is shown, system back goes to onBackPressed instead of the default
    // handling.
    BackHandler {
        onBackPressed()
    }

    // 外部驅動 Tab -> 同步到 HorizontalPager
    LaunchedEffect(state.selectedTab) {
        // Skips the scroll when the pager is already on the target, as on first composition, where
        // initialPage already equals selectedTab.
        if (pagerState.currentPage != state.selectedTab) {
            pagerState.animateScrollToPage(state.selectedTab)
        }
    }

    // beyondViewportPageCount is tabs.lastIndex, which is 4 for five tabs, so every page stays
    // composed and each tab keeps its Fragment when switching.
    Column(modifier = Modifier.fillMaxSize()) {
        // 分頁只由 Tab 切換，不允許手勢滑動
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            beyondViewportPageCount = tabs.lastIndex,
            userScrollEnabled = false,
            key = { it }) { page ->
            MainPager(page)
        }
        // 底部導覽列 (固定)
        if (state.isBottomNavVisible) {
            // The bar highlights state.selectedTab rather than the pager's current page, so it
            // marks the target tab while the scroll is still animating.
            MainNavigationBarRowWithShadow(
                selectedTab = state.selectedTab,
                tabs = tabs,
                unreadCount = state.unreadCount,
                onTabSelected = onTabSelected
            )
        }
    }
}
