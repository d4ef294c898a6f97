/*
 * Shows a titled horizontal row of ad items whose tab strip stays in step with the scroll
 * position. Each section's item count gives its start index in the single LazyRow. Tapping a tab
 * animates the row to that start index. A snapshot flow of visible-item state feeds
 * resolveSelectedTabIndex, which moves the highlight as the user scrolls. Both paths share the
 * tab-scroll job, so scroll updates from a running tab animation do not overwrite the tapped tab.
 */
package tw.com.valrovio.core.ui.component.ad.section_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import tw.com.valrovio.core.ui.component.LeadingIndicator
import tw.com.valrovio.core.ui.component.tab.TabViews12
import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * The content lambda must emit each section's items in sectionList order, with itemCount items per
 * section; otherwise the tab start indices will not line up with the items.
 */
@Composable
fun HomeAdSectionList(
    modifier: Modifier = Modifier,
    title: String,
    sectionList: List<HomeAdSectionInfo>,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
    itemSpacing: Dp = 12.dp,
    content: LazyListScope.() -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The saveable state keeps the chosen tab across configuration changes and starts at the first
    // tab.
    var selectedTabIndex by rememberSaveable { mutableIntStateOf(0) }
    // Holds the coroutine of the latest tab-triggered scroll; it is only remembered, not saved.
    val scrollJob = remember { mutableStateOf<Job?>(null) }
    val tabTexts = remember(sectionList) { sectionList.map { it.tabText } }
    // A single section whose tab text is blank hides the tab strip entirely.
    val singleBlankTitle = remember(tabTexts) { tabTexts.size == 1 && tabTexts.first().isBlank() }
    // For example, item counts 6, 6, 6 fold to 0, 6, 12, 18, and dropping the total leaves the
    // start indices 0, 6, 12. An empty sectionList yields an empty list.
    val sectionStartIndexList = remember(sectionList) {
        sectionList
            .runningFold(0) { startIndex, sectionInfo ->
                startIndex + sectionInfo.itemCount
            }.dropLast(1)
    }

    // The effect restarts when the list state or the sections change. With no sections it collects
    // nothing, and the selection keeps its current value.
    LaunchedEffect(listState, sectionList) {
        if (sectionList.isEmpty()) return@LaunchedEffect

        // The reads in this block are snapshot-tracked, so layout or scroll changes emit new
        // values. The last visible index is -1 while nothing is laid out.
        snapshotFlow {
            HomeAdSectionListScrollState(
                firstVisibleItemIndex = listState.firstVisibleItemIndex,
                lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1,
                canScrollForward = listState.canScrollForward,
                isScrollInProgress = listState.isScrollInProgress,
            )
        }
            .distinctUntilChanged()
            .collect { state ->
                // Ignore scroll updates while a tab-triggered scroll animation is still running
                if (scrollJob.value?.isActive == true && state.isScrollInProgress) return@collect
                // The guard above drops updates only while the row is moving. Once the row stops,
                // the scroll position decides the tab again.
                selectedTabIndex = resolveSelectedTabIndex(
                    firstVisibleItemIndex = state.firstVisibleItemIndex,
                    lastVisibleItemIndex = state.lastVisibleItemIndex,
                    canScrollForward = state.canScrollForward,
                    sectionStartIndexList = sectionStartIndexList,
                )
            }
    }

    // A restored or stale index that is out of range for the current tabs falls back to 0. For
    // example, a saved 2 with only two tabs shows tab 0.
    val selectedIndex = if (selectedTabIndex in tabTexts.indices) selectedTabIndex else 0

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LeadingIndicator()
            Text(
                text = title,
                style = TextStyle(
                    color = AppTheme.colorScheme.text.neutral.bodyBase,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }

        if (!singleBlankTitle) {
            TabViews12(
                selected = selectedIndex,
                tabList = tabTexts,
                onSelected = { sectionIndex: Int ->
                    sectionStartIndexList.getOrNull(sectionIndex)?.let { targetIndex ->
                        selectedTabIndex = sectionIndex
                        // The highlight is set before scrolling so it changes at once. Cancelling
                        // the previous job lets a second tap retarget the scroll. An index with no
                        // start entry is ignored.
                        scrollJob.value?.cancel()
                        scrollJob.value = scope.launch {
                            listState.animateScrollToItem(targetIndex)
                        }
                    }
                },
                0.dp,
            )
        }

        // This row shares listState with the scroll-tracking effect and the tab handler, so both
        // observe and drive the same scroll.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            content = content,
        )
    }
}

/**
 * Turns the visible item range into a section position, using the start index of each section.
 */
private fun resolveSelectedTabIndex(
    firstVisibleItemIndex: Int,
    lastVisibleItemIndex: Int,
    canScrollForward: Boolean,
    sectionStartIndexList: List<Int>,
): Int {
    if (sectionStartIndexList.isEmpty()) return 0
    // At the end of the row, a short last section may never become the first visible item. It is
    // therefore selected once it is visible and no forward scroll is left. For example, with
    // starts 0, 6, 12 and the last visible item 14, this gives 2.
    if (!canScrollForward && lastVisibleItemIndex >= sectionStartIndexList.last()) {
        return sectionStartIndexList.lastIndex
    }

    // Otherwise it picks the last section starting at or before the first visible item. For
    // example, first visible 7 gives 1. The -1 from no match is clamped to 0.
    return sectionStartIndexList
        .indexOfLast { sectionStartIndex ->
            sectionStartIndex <= firstVisibleItemIndex
        }
        .coerceIn(0, sectionStartIndexList.lastIndex)
}

@Preview
@Composable
private fun HomeAdSectionListPreview() {
    // Three sections of six items each, so the start indices are 0, 6 and 12.
    val previewSections = listOf(
        PreviewSectionUiState(
            tabText = "最省跟團",
            itemList = List(6) { "跟團 item ${it + 1}" },
        ),
        PreviewSectionUiState(
            tabText = "自由行",
            itemList = List(6) { "自由行 item ${it + 1}" },
        ),
        PreviewSectionUiState(
            tabText = "最新飯店",
            itemList = List(6) { "飯店 item ${it + 1}" },
        ),
    )
    val sections = previewSections.map {
        HomeAdSectionInfo(
            tabText = it.tabText,
            itemCount = it.itemList.size,
        )
    }
    // The content lambda walks the same previewSections used for the counts, so the emitted item
    // order matches the tab start indices.
    val content: LazyListScope.() -> Unit = remember(previewSections) {
        {
            previewSections.forEach { section ->
                items(section.itemList.size) { index ->
                    PreviewItem(text = section.itemList[index])
                }
            }
        }
    }

    HomeAdSectionList(
        title = "激省優惠",
        sectionList = sections,
        content = content,
    )
}

@Composable
private fun PreviewItem(text: String) {
    // Each preview item is a fixed-height block with no width set, so its width comes from the
    // text inside it.
    Box(
        modifier = Modifier
            .height(72.dp)
            .background(AppTheme.colorScheme.surface.neutral.mid),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyle(
                color = AppTheme.colorScheme.text.neutral.bodyBase,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            ),
        )
    }
}
