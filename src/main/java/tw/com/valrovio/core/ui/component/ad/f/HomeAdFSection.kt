/*
 * Draws the F ad layout as a titled pager whose tabs are the group's modules, each page a
 * two-column grid of cards. HomeAdFSection pairs each module's items into rows, and AdFCard draws
 * one card. A tap builds a LinkActionInfo from the group, the module on that page and the item,
 * and hands it to onCardClick, so the action taken stays outside this code.
 */
package tw.com.valrovio.core.ui.component.ad.f

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import coil3.compose.AsyncImage
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.core.ui.component.ad.CardLabel
import tw.com.valrovio.core.ui.component.ad.CardPrice
import tw.com.valrovio.core.ui.component.ad.HomeAdItem
import tw.com.valrovio.core.ui.component.ad.HomeAdUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.ad.pager.HomeAdPager
import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * 首頁廣告模組：F 版型
 *
 * 1. 標題文字，每個模組一個頁籤（模組名稱）
 * 2. 頁籤下為該模組的商品，每列 2 張卡片
 * 3. 卡片：圖片、標籤、標題、價格（圖片載入前顯示底色）
 *
 * A group with one blank-named module shows no tab row (see [HomeAdPager]).
 */
@Composable
fun HomeAdFSection(
    modifier: Modifier = Modifier,
    uiState: HomeAdUiState,
    onCardClick: (LinkActionInfo) -> Unit,
) {
    // Tab labels come from moduleList in order, so the page index given to the content lambda
    // matches moduleList and indexes it directly.
    HomeAdPager(
        modifier = modifier,
        title = uiState.groupName,
        tabList = uiState.moduleList.map { it.moduleText },
    ) { page ->
        val module = uiState.moduleList[page]
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Pairs the items into rows: five items give rows of 2, 2 and 1. A module with no
            // items draws no rows.
            module.moduleItemList.chunked(2).forEach { rowItems ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Each card gets weight 1, so the two cards of a row share its width equally
                    // around the 12 dp gap.
                    rowItems.forEach { item ->
                        AdFCard(
                            modifier = Modifier.weight(1f),
                            item = item,
                            onClick = {
                                onCardClick(
                                    LinkActionInfo(
                                        groupName = uiState.groupName,
                                        moduleText = module.moduleText,
                                        itemText = item.itemText,
                                        linkParams = item.linkParams,
                                        linkType = item.linkType,
                                        itemRemark = item.itemRemark,
                                        groupId = uiState.groupId
                                    )
                                )
                            }
                        )
                    }
                    // An odd last item keeps half the width, like the cards above it.
                    if (rowItems.size == 1) Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * One ad card with an image, an optional label, the title and an optional price, stacked 4 dp
 * apart. The whole card is a single tap target that calls onClick.
 */
@Composable
private fun AdFCard(modifier: Modifier, item: HomeAdItem, onClick: () -> Unit) {
    // clip comes before background and clickable so that the white fill and the press ripple both
    // take the 12 dp rounded shape.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.colorScheme.surface.neutral.white)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The image fills the card width at 4:3, so a card 160 dp wide gets a picture 120 dp tall;
        // Crop fills that box and cuts off whatever overflows it.
        AsyncImage(
            model = item.picUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4f / 3f)
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme.colorScheme.surface.neutral.mid),
            contentScale = ContentScale.Crop
        )
        // An empty tag text leaves the label out entirely rather than drawing it with no text.
        if (item.tagText.isNotEmpty()) {
            CardLabel(labelText = item.tagText)
        }
        Text(
            text = item.itemText,
            style = TextStyle(
                color = AppTheme.colorScheme.text.neutral.bodyBase,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // The price row appears only when itemPrice is non-empty, and the string is passed to
        // CardPrice unchanged.
        if (item.itemPrice.isNotEmpty()) {
            CardPrice(price = item.itemPrice)
        }
    }
}
