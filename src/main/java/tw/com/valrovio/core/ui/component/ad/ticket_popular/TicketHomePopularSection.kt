/*
 * Draws a home-page section with a header row and a horizontally scrolling list of ad items taken
 * from the first module of a HomeAdUiState. If that module is missing or has no items, nothing is
 * drawn at all. Each item gets a click callback that merges group-level fields (groupName,
 * groupId, the first module's moduleText) with the item's own text and link fields into a
 * LinkActionInfo. The "view all" link just forwards onViewAllClick. A preview feeds the section a
 * one-module sample state.
 */
package tw.com.valrovio.core.ui.component.ad.ticket_popular

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.core.ui.R
import tw.com.valrovio.core.ui.component.ad.HomeAdItem
import tw.com.valrovio.core.ui.component.ad.HomeAdModule
import tw.com.valrovio.core.ui.component.ad.HomeAdUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.theme.AppTheme

@Composable
fun TicketHomePopularSection(
    onItemClick: (LinkActionInfo) -> Unit,
    onViewAllClick: () -> Unit,
    modifier: Modifier = Modifier,
    uiState: HomeAdUiState,
) {
    // Only the first module is read. Later modules are ignored, so a moduleList with modules of 3
    // and 5 items shows just the 3. A null first module or a null item list falls back to an empty
    // list.
    val itemList = uiState.moduleList.firstOrNull()?.moduleItemList ?: emptyList()
    // The early return drops the header too, so an empty state leaves no title or "view all" link
    // on screen.
    if (itemList.isEmpty()) return

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title takes weight 1f, so it fills the leftover width and the "view all" text stays
        // at the row's end. With a long group name, the title's space shrinks while the link keeps
        // its own width.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            /* Title */
            Text(
                modifier = Modifier.weight(1f),
                text = uiState.groupName,
                style = TextStyle(
                    color = AppTheme.colorScheme.text.neutral.bodyBase,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            /* View All */
            Text(
                modifier = Modifier.clickable(onClick = onViewAllClick),
                text = stringResource(R.string.search_all),
                style = TextStyle(
                    color = AppTheme.colorScheme.text.brandPrimary.dark,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        /* Items */
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // remember is keyed on onItemClick, uiState and item. The lambda passed down stays the
            // same object across recompositions and is rebuilt only when one of those three
            // changes, so it never captures stale state.
            items(itemList) { item ->
                val onClick = remember(onItemClick, uiState, item) {
                    {
                        // first() cannot throw here because itemList came from the first module
                        // and was not empty.
                        onItemClick(
                            LinkActionInfo(
                                groupName = uiState.groupName,
                                moduleText = uiState.moduleList.first().moduleText,
                                itemText = item.itemText,
                                linkParams = item.linkParams,
                                linkType = item.linkType,
                                groupId = uiState.groupId,
                            )
                        )
                    }
                }
                // The prebuilt onClick is handed over as is. Both picture URLs are passed, and
                // choosing between them is left to the component.
                TicketHomePopularComponent(
                    picUrl = item.picUrl,
                    smallPicUrl = item.smallPicUrl,
                    text = item.itemText,
                    onClick = onClick,
                )
            }
        }
    }
}

@Composable
@Preview
private fun TicketHomePopularSectionPreview() {
    // This is a template item with every field blank. The list below copies it and changes only
    // itemText.
    val itemSample = HomeAdItem(
        linkParams = "",
        linkType = "",
        itemRemark = "",
        picUrl = "",
        smallPicUrl = "",
        itemPrice = "",
        originalItemPrice = "",
        itemText = "東京",
        tagText = "",
    )
    // A single module with seven items makes the first-module path non-empty, so the full section
    // renders. The module's two leading string arguments stay blank.
    val moduleListSample = listOf(
        HomeAdModule(
            "",
            "",
            listOf(
                itemSample.copy(itemText = "東京"),
                itemSample.copy(itemText = "大阪"),
                itemSample.copy(itemText = "首爾"),
                itemSample.copy(itemText = "曼谷"),
                itemSample.copy(itemText = "新加坡"),
                itemSample.copy(itemText = "巴黎"),
                itemSample.copy(itemText = "倫敦"),
            )
        )
    )
    val uiState = HomeAdUiState(
        "",
        "熱門目的地快搜",
        moduleListSample
    )
    // The callbacks are remembered no-ops, so the preview passes stable lambdas and clicks do
    // nothing.
    val onItemClick = remember {
        { _: LinkActionInfo -> }
    }
    val onViewAllClick = remember {
        {}
    }

    TicketHomePopularSection(
        onItemClick = onItemClick,
        onViewAllClick = onViewAllClick,
        uiState = uiState,
    )
}
