/*
 * Shows the home ads from every module as one horizontally paged banner strip that moves forward
 * on its own every 3 seconds, with a row of dots under it. Items from all modules are flattened in
 * order into one list. With two or more items, the pager reports Int.MAX_VALUE pages and maps each
 * page back to an item by modulo, so rotation keeps going forward. The same modulo feeds
 * PagerIndicator, which draws one dot per item. Tapping an image packs that item's link fields,
 * with the group's id and name, into a LinkActionInfo for the caller.
 */
package tw.com.valrovio.core.ui.component.ad.carousel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import tw.com.valrovio.core.ui.component.ad.HomeAdItem
import tw.com.valrovio.core.ui.component.ad.HomeAdModule
import tw.com.valrovio.core.ui.component.ad.HomeAdUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.image.AsyncImageWithPlaceholder
import tw.com.valrovio.core.ui.theme.AppTheme

// 4:1 大圖(純圖片)
private const val BANNER_ASPECT_RATIO = 4.035294f

/**
 * Page count used when there are at least two items. Pages wrap onto items by modulo, so the strip
 * can advance for a very long time before it reaches the end.
 */
private const val INFINITE_LOOP_COUNT = Int.MAX_VALUE

private val CAROUSEL_HORIZONTAL_PADDING = 16.dp

private val CAROUSEL_PAGE_SPACING = 8.dp

// 首頁輪播圖
// 高度為 寬度 / BANNER_ASPECT_RATIO
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun HomeCarousel(
    modifier: Modifier = Modifier,
    uiState: HomeAdUiState,
    onClick: (LinkActionInfo) -> Unit,
) {
    // 將所有不同模組下方的圖片整理成一個大陣列
    val allItems = uiState.moduleList
        .flatMap { it.moduleItemList }

    // 無資料時直接 Return
    if (allItems.isEmpty()) {
        // Nothing is composed at all, not even the indicator row, so the caller's modifier has no
        // effect here.
        return
    }

    // 只有一張圖片的時候不使用 Int.MAX_VALUE 頁數
    val actualCount = if (allItems.size > 1) INFINITE_LOOP_COUNT else allItems.size

    // 初始設定 pagerState
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { actualCount }
    )

    // 自動輪轉
    // 每 3000ms 滑動一次
    LaunchedEffect(pagerState, allItems.size) {
        // A single item has only one page, so no timer loop is started.
        if (allItems.size <= 1) return@LaunchedEffect

        while (isActive) {
            delay(timeMillis = 3000)
            // A tick is skipped while the user drags or an animation runs, so auto-scroll does not
            // fight a swipe. The next try comes 3000ms later.
            if (!pagerState.isScrollInProgress) {
                val nextPage = pagerState.currentPage + 1
                // This is false only on the last page of the loop count. Then the pager jumps back
                // to page 0 without animation.
                if (nextPage < actualCount) {
                    try {
                        pagerState.animateScrollToPage(nextPage)
                    } catch (e: CancellationException) {
                        // A user drag interrupts the animation; keep rotating unless the effect ended.
                        if (!isActive) throw e
                    }
                } else {
                    pagerState.scrollToPage(0)
                }
            }
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(CAROUSEL_PAGE_SPACING),
    ) {
        // Height follows width through aspectRatio. The side content padding lets neighbouring
        // pages show at the edges, spaced by the same 8dp used between the pager and the dots.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(BANNER_ASPECT_RATIO),
            contentPadding = PaddingValues(horizontal = CAROUSEL_HORIZONTAL_PADDING),
            pageSpacing = CAROUSEL_PAGE_SPACING
        ) { page ->
            val item = allItems[page % allItems.size]
            // Pages wrap onto items, so with 3 items page 7 shows allItems[1]. The click lambda
            // captures that item for the LinkActionInfo.
            AsyncImageWithPlaceholder(
                modifier = Modifier.fillMaxSize(),
                picUrl = item.picUrl,
                smallPicUrl = item.smallPicUrl,
                shape = RoundedCornerShape(15.dp),
                onClick = {
                    onClick(
                        LinkActionInfo(
                            groupName = uiState.groupName,
                            moduleText = uiState.moduleTextOf(item),
                            itemText = item.itemText,
                            linkParams = item.linkParams,
                            linkType = item.linkType,
                            groupId = uiState.groupId
                        )
                    )
                }
            ) { ComposableSingletonsHomeCarousel.placeholderLogo() }
        }

        // 只有多於一張圖片的時候才需要顯示 Indicator
        PagerIndicator(pagerState.currentPage % allItems.size, allItems.size)
    }

}

/**
 * Draws one circle per item, and the selected index gets a different colour. It draws nothing for
 * zero or one item, which is why the caller can call it without a check.
 */
@Composable
private fun PagerIndicator(currentPage: Int, pageCount: Int) {
    if (pageCount <= 1) return

    // This one value is used for the dot diameter, the gap between dots and the row padding.
    val indicatorSpacing = 8.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(indicatorSpacing),
        horizontalArrangement = Arrangement.spacedBy(
            space = indicatorSpacing,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // currentPage is expected to be already reduced to 0 until pageCount-1. With 3 items and
        // pager page 7, the caller passes 1, so the second dot is highlighted.
        repeat(pageCount) { index ->
            val color = if (index == currentPage) {
                AppTheme.colorScheme.text.neutral.bodyMid
            } else {
                AppTheme.colorScheme.surface.neutral.mid
            }
            Box(
                modifier = Modifier
                    .size(indicatorSpacing)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}

@Preview
@Composable
private fun HomeCarouselPreview() {
    // The preview uses one module that holds the same item three times. That is enough to start
    // auto-rotation and show three dots.
    val test = HomeAdItem(
        linkParams = "",
        linkType = "",
        itemRemark = "",
        picUrl = "https://images.example/portal/module/137/2353.jpg?20251022102145",
        smallPicUrl = "https://images.example/portal/module/137/2353_s.jpg?20251022102145",
        itemPrice = "",
        originalItemPrice = "",
        itemText = "",
        tagText = ""
    )

    val module = HomeAdModule(
        moduleText = "熱門目的地",
        moduleRemark = "",
        moduleItemList = listOf(test, test, test)
    )

    val uiState = HomeAdUiState(
        groupId = "",
        groupName = "",
        moduleList = listOf(module)
    )

    HomeCarousel(
        uiState = uiState,
        onClick = {}
    )
}
