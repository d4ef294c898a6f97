/*
 * Shows a horizontally scrolling row of ad cards built from every module in a HomeAdUiState. Each
 * card is a fixed-size image above a centered label. Tapping a card builds a LinkActionInfo from
 * the state's group fields, the owning module's text and the item's link data, and passes it to
 * onCardClick. The preview supplies one module holding the same item three times.
 */
package tw.com.valrovio.core.ui.component.ad.link

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.collections.first
import tw.com.valrovio.core.ui.component.ad.HomeAdItem
import tw.com.valrovio.core.ui.component.ad.HomeAdModule
import tw.com.valrovio.core.ui.component.ad.HomeAdUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.image.AsyncImageWithPlaceholder
import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * 首頁橫向滾動廣告列表元件。
 *
 * 這是一個 Composable 元件，用於在首頁中顯示廣告圖片列表。
 * 使用 LazyRow 實現橫向滾動，支援廣告項目點擊。
 *
 * @param modifier Compose Modifier
 * @param uiState 廣告 UI 狀態資料
 * @param onCardClick 點擊廣告回調
 *
 */
@Composable
fun HomeAdLinkRow(
    modifier: Modifier = Modifier,
    uiState: HomeAdUiState,
    onCardClick: (LinkActionInfo) -> Unit
) {
    // Concatenates the item lists in module order, so row positions run across module boundaries:
    // modules with 2 and 3 items give 5 entries, and index 2 is the first item of the second
    // module. An empty moduleList yields an empty row.
    val itemList = uiState.moduleList.flatMap { it.moduleItemList }
    // The 16dp content padding applies on all four sides, while the 24dp spacing only separates
    // neighbouring cards.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Items are addressed by position with no key, so duplicate items, as in the preview, are
        // allowed.
        items(itemList.size) {
            val item = itemList[it]
            // Every click reports the moduleText of the module the item came from. moduleTextOf
            // cannot throw here, because the item is in one of the modules.
            AdLinkItem(
                item = item,
                onClick = {
                    onCardClick.invoke(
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
            )
        }
    }
}

@Composable
private fun AdLinkItem(
    item: HomeAdItem,
    onClick: () -> Unit
) {
    // Putting clickable on the Column makes the image and the label one tap target.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Width and height come from AdLinkDimensions, so every card's image box has the same size
        // whatever the source image's size.
        AsyncImageWithPlaceholder(
            picUrl = item.picUrl,
            modifier = Modifier
                .width(AdLinkDimensions.iconWidth)
                .height(AdLinkDimensions.iconHeight),
            smallPicUrl = item.smallPicUrl
        ) { `ComposableSingletons`.lambda() }

        // The label has no width limit or maxLines, so long itemText can make the Column, and thus
        // the card, wider than the image.
        Text(
            text = item.itemText,
            style = TextStyle(
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.07.sp,
                color = AppTheme.colorScheme.text.neutral.bodyBase
            )
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun HomeAdLinkRowPreview() {
    // The arguments are positional, so their order must match the HomeAdItem constructor.
    val item = HomeAdItem(
        "",
        "",
        "",
        "https://travel.example/app-files/portal/module/137/2353.jpg?20251022102145",
        "https://travel.example/app-files/portal/module/137/2353_s.jpg?20251022102145",
        "",
        "",
        "可樂頻道",
        ""
    )
    val module = HomeAdModule(
        "熱門目的地",
        "",
        listOf(item, item, item)
    )
    // groupId and groupName are blank, so any LinkActionInfo built in the preview carries empty
    // group values.
    val uiState = HomeAdUiState(
        groupId = "",
        groupName = "",
        moduleList = listOf(module)
    )

    // The click callback is a no-op, so taps in the preview do nothing.
    HomeAdLinkRow(uiState = uiState) {}
}
