/*
 * Renders a titled horizontal pager with an optional tab row, and keeps the selected page across
 * recreation in saved state. A snapshotFlow collector writes every page change into a saveable
 * int. A keyed effect reconciles that int with the pager whenever the joined tab key or the page
 * count changes: the first run restores the page, a different key resets to page 0, and the same
 * key clamps. Tab taps scroll the pager, and the pager's currentPage drives the tab selection.
 */
package tw.com.valrovio.core.ui.component.ad.pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tw.com.valrovio.core.ui.component.LeadingIndicator
import tw.com.valrovio.core.ui.component.tab.TabViews12
import tw.com.valrovio.core.ui.theme.AppTheme

@Composable
fun HomeAdPager(
    modifier: Modifier = Modifier,
    title: String,
    tabList: List<String>,
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    // 用 rememberSaveable 保存 pager state
    // 用 tabList 字串組合當作 key，避免換資料集合時沿用舊 page/狀態
    val savedTabListKey = rememberSaveable { mutableStateOf("") }
    // Written by the collector further down and read both for the initial page and for every clamp
    // in the effect.
    val savedPage = rememberSaveable { mutableIntStateOf(0) }

    // The key changes whenever any title, the order or the count changes, so lists with equal
    // titles in equal order count as the same data set.
    val currentKey = remember(tabList) {
        tabList.joinToString(separator = "\u0001") // 不可見分隔符
    }

    val pageCount = tabList.size
    val canPaging = pageCount > 0

    // key 換了 / tabList 大小變了 → 一定要把 page index clamp 進範圍，避免 initialPage 不合法
    val safeInitialPage = if (canPaging) {
        // For example, if the saved page is 5 and the new list has 3 tabs, coerceIn(0, 2) gives 2,
        // which keeps initialPage inside the page range.
        savedPage.intValue.coerceIn(0, pageCount - 1)
    } else {
        0
    }

    // initialPage only matters when the state is first created, so later list changes depend on
    // the effect below to move the pager.
    val pagerState = rememberPagerState(
        initialPage = safeInitialPage,
        pageCount = { pageCount }
    )

    // tabList/key 或 pageCount 改變時，同步 pager 的 page（避免 pagerState 還停在舊 index）
    LaunchedEffect(currentKey, pageCount) {
        // This branch must return first, because with zero pages coerceIn(0, -1) would throw on an
        // empty range.
        if (!canPaging) {
            // 空資料：歸零，不 scroll
            savedPage.intValue = 0
            savedTabListKey.value = currentKey
            return@LaunchedEffect
        }

        // 第一次進來（還沒存過 key）
        if (savedTabListKey.value.isEmpty()) {
            savedTabListKey.value = currentKey
            val targetPage = savedPage.intValue.coerceIn(0, pageCount - 1)
            if (pagerState.currentPage != targetPage) {
                pagerState.scrollToPage(targetPage)
            }
            return@LaunchedEffect
        }

        // tab 換了 → 重設到第一頁
        if (savedTabListKey.value != currentKey) {
            savedTabListKey.value = currentKey
            savedPage.intValue = 0
            if (pagerState.currentPage != 0) {
                pagerState.scrollToPage(0)
            }
            return@LaunchedEffect
        }

        // 同 key 但 pageCount 可能變（例如剛好資料更新）→ clamp
        val clamped = savedPage.intValue.coerceIn(0, pageCount - 1)
        if (pagerState.currentPage != clamped) {
            pagerState.scrollToPage(clamped)
        }
    }

    // page 改變時，寫回 saved state（只存數字，不存 Pager 的 lambda/快照）
    LaunchedEffect(pagerState) {
        // Runs for as long as this pagerState instance stays the same, and records every settled
        // currentPage value.
        snapshotFlow { pagerState.currentPage }
            .collectLatest { page ->
                savedPage.intValue = page
            }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LeadingIndicator()

            Text(
                text = title,
                style = TextStyle(
                    color = AppTheme.colorScheme.text.neutral.bodyBase,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
        // A single blank title counts as having no tabs, so the tab row is hidden while the pager
        // still shows its one page.
        val isTabEmpty: Boolean = tabList.size == 1 && tabList[0].isBlank()
        if (canPaging && !isTabEmpty) {

            // Falls back to 0 when currentPage is briefly outside the new list, before the effect
            // has clamped it.
            val selectedTabIndex =
                if (pagerState.currentPage in tabList.indices) pagerState.currentPage else 0

            TabViews12(
                selected = selectedTabIndex,
                tabList = tabList,
                onSelected = { index ->
                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                },
                horizontalPadding = 0.dp
            )
        }

        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            pageContent = pageContent
        )
    }
}

@Preview
@Composable
private fun HomeAdPagerPreview() {
    // The preview passes empty page content, so it shows only the title and the tab row.
    HomeAdPager(
        title = "激省優惠",
        tabList = listOf("最省跟團", "自由行", "便宜機票", "最新飯店", "最夯票券", "博物館系列", "滑雪專區")
    ) {

    }
}
