/*
 * Shows a home popular-keyword strip. Items from every module in a HomeAdUiState are flattened
 * into one horizontally scrolling row of rounded chips. Tapping a chip builds a LinkActionInfo
 * from that item plus the state's group id, group name and the item's module text, and passes it
 * to the caller's onClick. A sample with four identical chips exercises the layout.
 */
package tw.com.valrovio.core.ui.component.ad.popular

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.core.ui.component.ad.HomeAdItem
import tw.com.valrovio.core.ui.component.ad.HomeAdModule
import tw.com.valrovio.core.ui.component.ad.HomeAdUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * Chips follow module order, then each module's item order; an empty moduleList leaves only the
 * two end spacers.
 */
@Composable
fun HomePopularKeywordRow(
    uiState: HomeAdUiState,
    onClick: (LinkActionInfo) -> Unit,
) {
    // The scroll offset is remembered, so recomposition does not reset the row's position.
    val scrollState = rememberScrollState()
    // Rebuilt on each recomposition and duplicates are kept, so the sample's four references to
    // one item give four chips.
    val itemList =
        buildList {
            uiState.moduleList.forEach { moduleItem ->
                addAll(moduleItem.moduleItemList)
            }
        }
    // IntrinsicSize.Max makes the row as tall as its tallest chip, and each chip's fillMaxHeight
    // then stretches all chips to that same height.
    Row(
        modifier =
            Modifier
                .horizontalScroll(scrollState)
                .height(IntrinsicSize.Max)
                .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With spacedBy(8.dp) this puts 16dp before the first chip: 8dp of spacer width plus the
        // 8dp gap.
        Spacer(modifier = Modifier.width(8.dp))
        // moduleName is the text of the module the item came from. moduleTextOf cannot fail here,
        // because each chip's item is in one of the modules.
        itemList.forEach { item ->
            HomePopularKeywordItem(
                itemText = item.itemText,
                onClick = {
                    onClick(
                        LinkActionInfo(
                            groupName = uiState.groupName,
                            moduleText = uiState.moduleTextOf(item),
                            itemText = item.itemText,
                            linkParams = item.linkParams,
                            linkType = item.linkType,
                            groupId = uiState.groupId,
                        ),
                    )
                },
            )
        }
        // Mirrors the leading spacer, giving 16dp after the last chip.
        Spacer(modifier = Modifier.width(8.dp))
    }
}

/**
 * A single pill chip. Its height comes from the parent row, and its width comes from the text plus
 * 10dp padding on each side.
 */
@Composable
private fun HomePopularKeywordItem(
    itemText: String,
    onClick: () -> Unit,
) {
    // clip comes before background and clickable, so the fill and the ripple both stay inside the
    // 20dp rounded shape. The padding is inside the clickable area, so the whole pill responds to
    // taps.
    Box(
        modifier =
            Modifier
                .fillMaxHeight()
                .clip(RoundedCornerShape(20.dp))
                .background(AppTheme.colorScheme.surface.neutral.subtle)
                .clickable(interactionSource = null, indication = ripple(), onClick = onClick)
                .padding(horizontal = 10.dp, vertical = 3.dp),
        contentAlignment = Alignment.Center,
    ) {
        // contentAlignment centers the text vertically when a chip is stretched to a taller row
        // height.
        Text(
            text = itemText,
            style =
                TextStyle(
                    color = AppTheme.colorScheme.text.brandPrimary.base,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                ),
        )
    }
}

@Composable
private fun HomePopularKeywordRowPreview() {
    val item = HomeAdItem("", "", "", "", "", "", "", "日本", "")
    // One module holding four references to the same item.
    HomePopularKeywordRow(
        uiState =
            HomeAdUiState(
                groupId = "",
                groupName = "",
                moduleList =
                    listOf(
                        HomeAdModule(
                            moduleText = "熱門目的地",
                            moduleRemark = "",
                            moduleItemList = listOf(item, item, item, item),
                        ),
                    ),
            ),
        onClick = {},
    )
}
