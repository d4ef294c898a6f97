/*
 * Renders a home ad section with a header row (indicator plus group name) followed by one card per
 * ad item, taken in order from all modules of the state. The modules are flattened into a single
 * column of cards. Each card's click handler builds a LinkActionInfo that mixes group-level fields
 * from the state with the item's own text and link fields. A card shows a fixed-size image on the
 * left, text that takes the remaining width, and an arrow on the right. The preview feeds in one
 * module that holds three copies of the same item.
 */
package tw.com.valrovio.core.ui.component.ad.e

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.core.ui.R
import tw.com.valrovio.core.ui.component.LeadingIndicator
import tw.com.valrovio.core.ui.component.ad.HomeAdItem
import tw.com.valrovio.core.ui.component.ad.HomeAdModule
import tw.com.valrovio.core.ui.component.ad.HomeAdUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.image.AsyncImageWithPlaceholder
import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * 首頁廣告模組：E 版型
 *
 * 1. 標題文字
 * 2. 列表固定為 1 欄 x N 列
 * 3. 每個項目以「寬大於高」的矩形展示，圖片置於左側，文案置於右側
 */
@Composable
fun HomeAdESection(
    modifier: Modifier = Modifier,
    uiState: HomeAdUiState,
    onCardClick: (LinkActionInfo) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LeadingIndicator()
            Text(
                text = uiState.groupName,
                style = TextStyle(
                    color = AppTheme.colorScheme.text.neutral.bodyBase,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }

        // Module boundaries are dropped here. For example, modules holding 2 and 3 items give 5
        // cards in that order. An empty moduleList, or modules with empty item lists, leave only
        // the header row.
        val items = uiState.moduleList.flatMap { it.moduleItemList }

        // The remembered lambda is rebuilt only when the state, the callback or the item changes,
        // so recomposition keeps the same click handler otherwise.
        items.forEach { it ->
            // === 模組項目 ===
            val onItemClick = remember(uiState, onCardClick, it) {
                {
                    // Flattening loses which module an item came from, so the module text is
                    // looked up from the state by item rather than read from a loop variable.
                    onCardClick.invoke(
                        LinkActionInfo(
                            groupName = uiState.groupName,
                            moduleText = uiState.moduleTextOf(it),
                            itemText = it.itemText,
                            linkParams = it.linkParams,
                            linkType = it.linkType,
                            groupId = uiState.groupId
                        )
                    )
                }
            }
            AdEItem(it, onItemClick)
        }
    }
}

/**
 * 單一廣告項目：左側圖片固定寬度，右側以文字內容填滿可用空間。
 */
@Composable
private fun AdEItem(item: HomeAdItem, onCardClick: () -> Unit) {
    // Modifier order matters here. The shadow comes before clip so it is drawn outside the rounded
    // clip. The clip comes before clickable so the ripple stays inside the rounded corners.
    // Padding comes last so the whole card, padding included, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(
                shape = RoundedCornerShape(12.dp),
                shadow = Shadow(
                    radius = 4.dp,
                    color = AppTheme.colorScheme.surface.opacity.gray.subtle,
                    spread = 2.dp,
                    offset = DpOffset(x = 2.dp, y = 2.dp)
                )
            )
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = AppTheme.colorScheme.surface.neutral.white,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onCardClick
            )
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically // 讓圖片與文字上下置中
    ) {
        // The image size is fixed by AdEDimensions, so every card reserves the same image area
        // whatever the image's real size. The trailing lambda supplies the placeholder content
        // passed to AsyncImageWithPlaceholder.
        AsyncImageWithPlaceholder(
            modifier = Modifier
                .width(AdEDimensions.imageWidth)
                .height(AdEDimensions.imageHeight),
            picUrl = item.picUrl,
            smallPicUrl = item.smallPicUrl,
            shape = RoundedCornerShape(12.dp),
        ) { ComposableSingletonsHomeAdESection.placeholderLogo() }

        // weight(1f) gives the text the width left after the image, the arrow and the two 12dp
        // gaps, which keeps the arrow pinned to the right edge.
        AdEContent(
            modifier = Modifier.weight(1f),
            item = item
        )

        // The arrow is decorative, and with a null contentDescription accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.vc_arrow_right_gray),
            contentDescription = null
        )
    }
}

/**
 * E 版型右側文字區塊，使用垂直排列顯示主標題與備註。
 */
@Composable
private fun AdEContent(
    modifier: Modifier,
    item: HomeAdItem
) {
    // fillMaxWidth here fills only the weighted share given by the row, not the whole card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.surface.neutral.white),
        verticalArrangement = Arrangement.Top
    ) {
        // The title is kept to one line and cut with an ellipsis, so long item text never pushes
        // the remark down.
        Text(
            text = item.itemText,
            style = TextStyle(
                color = AppTheme.colorScheme.text.neutral.bodyBase,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The remark has no line limit, so long text wraps and makes the card taller. The row then
        // centers the image and arrow against it.
        Text(
            text = item.itemRemark,
            style = TextStyle(
                color = AppTheme.colorScheme.text.neutral.subtitle,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun HomeAdESectionPreview() {
    // Every link and price field is empty, so tapping a card in the preview only reaches the no-op
    // callback.
    val item24 = HomeAdItem(
        linkParams = "",
        linkType = "",
        itemRemark = "",
        picUrl = "https://cdn.travel-portal.example/app-files/portal/module/137/2353.jpg?20251022102145",
        smallPicUrl = "https://cdn.travel-portal.example/app-files/portal/module/137/2353_s.jpg?20251022102145",
        itemPrice = "",
        originalItemPrice = "",
        itemText = "優惠代碼",
        tagText = "優惠代碼"
    )
    // Reusing item24 three times shows that repeated items still render as three separate cards.
    val moduleList = listOf(
        HomeAdModule(
            moduleText = "推薦行程",
            moduleRemark = "",
            moduleItemList = listOf(item24, item24, item24)
        )
    )
    val state = HomeAdUiState(
        groupId = "",
        groupName = "優惠代碼",
        moduleList = moduleList
    )
    HomeAdESection(uiState = state, onCardClick = {})
}
