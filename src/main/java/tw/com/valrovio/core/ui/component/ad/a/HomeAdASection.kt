/*
 * Renders a grouped ad section. HomeAdASection passes HomeAdSectionList a title, one section entry
 * per module with that module's card count, and a content block that adds every module's cards to
 * a lazy list through homeAdAModuleItems. Each card is an image above a column of dm rows, each
 * row showing text, a remark, an optional tag and prices. Clicks move upward as plain strings.
 * HomeAdASection then builds LinkActionInfo from them, adding the group and module context. The
 * sample values at the top are used only by the preview.
 */
package tw.com.valrovio.core.ui.component.ad.a

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.core.ui.component.ad.CardLabel
import tw.com.valrovio.core.ui.component.ad.CardPrice
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.ad.OriginalPriceComponent
import tw.com.valrovio.core.ui.component.ad.section_list.HomeAdSectionInfo
import tw.com.valrovio.core.ui.component.ad.section_list.HomeAdSectionList
import tw.com.valrovio.core.ui.component.image.AsyncImageWithPlaceholder
import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * Sample dm rows for the preview. The first row's empty original-price field and the other rows'
 * filled ones let the preview show both price layouts.
 */
private val dmItemList =
    listOf(
        HomeAdAModuleDmItem(
            "",
            "",
            "一二三四五六七八九十一二三四五六七八九十一二",
            "https://www.travel.example/AppFiles/M00C_Portal/Module/137/2353.jpg?20251022102145",
            "https://www.travel.example/AppFiles/M00C_Portal/Module/137/2353_s.jpg?20251022102145",
            "799",
            "",
            "一二三四五六七八九十一二三四五六七八九十一二",
            "第三人免費"
        ),
        HomeAdAModuleDmItem(
            "",
            "",
            "一二三四五六七八九十一二三四五六七八九十一二",
            "",
            "",
            "1,299",
            "$ 99,888起",
            "一二三四五六七八九十一二三四五六七八九十一二",
            "第三人免費"
        ),
        HomeAdAModuleDmItem(
            "",
            "",
            "一二三四五六七八九十一二三四五六七八九十一二",
            "",
            "",
            "1,299",
            "$ 99,888起",
            "一二三四五六七八九十一二三四五六七八九十一二",
            "第三人免費"
        )
    )

private val sampleModuleItem =
    HomeAdAModuleItem(
        "",
        "",
        "",
        "",
        dmItemList
    )

/**
 * The first module holds the same module item twice, so the image-click remark lookup meets two
 * equal matches and takes the first.
 */
private val sampleModule =
    HomeAdAModule(
        "最省跟團",
        "",
        listOf(sampleModuleItem, sampleModuleItem)
    )

private val sampleModule2 =
    HomeAdAModule(
        "自由行",
        "",
        listOf(sampleModuleItem)
    )

/**
 * Four modules alternating between two and one module items give section counts of 2, 1, 2, 1 in
 * the preview.
 */
private val sampleState =
    HomeAdAUiState(
        "",
        "激省優惠",
        listOf(sampleModule, sampleModule2, sampleModule, sampleModule2)
    )

/**
 * 首頁廣告 A 區塊
 *
 * @param modifier [Modifier]
 * @param uiState [HomeAdAUiState]
 * @param onImageClick 點擊模組圖片時回傳 [LinkActionInfo]
 * @param onItemClick 點擊模組項目時回傳 [LinkActionInfo]
 */
@Composable
fun HomeAdASection(
    modifier: Modifier = Modifier,
    uiState: HomeAdAUiState,
    onImageClick: (linkActionInfo: LinkActionInfo) -> Unit,
    onItemClick: (linkActionInfo: LinkActionInfo) -> Unit
) {
    // The section infos and the content block both walk moduleList in the same order and use the
    // same item lists. A module with 2 items gets a count of 2 and adds 2 consecutive list items,
    // so the two stay aligned only if they are changed together. The content-size change animates
    // over 300 ms.
    HomeAdSectionList(
        modifier =
            modifier.animateContentSize(
                animationSpec = tween(300, easing = FastOutSlowInEasing)
            ),
        title = uiState.groupName,
        sectionList =
            uiState.moduleList.map { HomeAdSectionInfo(it.moduleText, it.dmModuleItemList.size) },
        contentPadding = PaddingValues(horizontal = 16.dp),
        itemSpacing = 16.dp,
        content = {
            uiState.moduleList.forEach { module ->
                homeAdAModuleItems(
                    moduleItems = module.dmModuleItemList,
                    onImageClick = { linkParam, linkType ->
                        val itemRemark =
                            module.dmModuleItemList
                                .firstOrNull { it.linkParams == linkParam && it.linkType == linkType }
                                ?.itemRemark
                                .orEmpty()

                        onImageClick.invoke(
                            LinkActionInfo(
                                groupName = uiState.groupName,
                                moduleText = module.moduleText,
                                itemText = "",
                                linkParams = linkParam,
                                linkType = linkType,
                                itemRemark = itemRemark,
                                groupId = uiState.groupId
                            )
                        )
                    },
                    onItemClick = { itemText, linkParam, linkType ->
                        onItemClick.invoke(
                            LinkActionInfo(
                                groupName = uiState.groupName,
                                moduleText = module.moduleText,
                                itemText = itemText,
                                linkParams = linkParam,
                                linkType = linkType,
                                groupId = uiState.groupId
                            )
                        )
                    }
                )
            }
        }
    )
}

/**
 * A single module card of fixed width. The image click carries no arguments here, because
 * homeAdAModuleItems binds the card's own link fields into it.
 */
@Composable
private fun HomeAdAItem(
    item: HomeAdAModuleItem,
    onImageClick: () -> Unit,
    onItemClick: (itemText: String, linkParam: String, linkType: String) -> Unit
) {
    Column(
        modifier = Modifier.width(HomeAdADimensions.cardWidth)
    ) {
        // The image fills the card width at a fixed height with 12 dp rounded corners. The
        // trailing lambda supplies the placeholder content.
        AsyncImageWithPlaceholder(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(HomeAdADimensions.imageHeight),
            picUrl = item.picUrl,
            smallPicUrl = "",
            shape = RoundedCornerShape(12.dp),
            onClick = onImageClick
        ) { HomeAdASectionPlaceholder.content() }

        HomeAdAItemColumn(
            list = item.dmItemList,
            onItemClick = onItemClick
        )
    }
}

@Composable
private fun HomeAdAItemColumn(
    list: List<HomeAdAModuleDmItem>,
    onItemClick: (itemText: String, linkParam: String, linkType: String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each row turns its own text and link fields into the three-argument item click, so the
        // row itself needs no arguments.
        list.forEachIndexed { index, item ->
            HomeAdAItem(
                item = item,
                onClick = {
                    onItemClick(item.itemText, item.linkParams, item.linkType)
                }
            )

            // Dividers go only between rows: 3 rows give dividers after indices 0 and 1, 1 row
            // gives none, and an empty list draws nothing.
            if (index < list.size - 1) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colorScheme.surface.neutral.subtle
                )
            }
        }
    }
}

@Composable
private fun HomeAdAItem(
    item: HomeAdAModuleDmItem,
    onClick: () -> Unit
) {
    // The clickable is applied before the padding, so the tap and ripple area includes the 8 dp
    // vertical padding. A null interaction source leaves Compose to manage it.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = null,
                    indication = ripple(),
                    onClick = onClick
                )
                .padding(vertical = 8.dp)
    ) {
        // Title and remark are each clipped to one line with an ellipsis, which keeps every row
        // the same height whatever the text length.
        Text(
            text = item.itemText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style =
                TextStyle(
                    color = AppTheme.colorScheme.text.neutral.bodyBase,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
        )
        Text(
            text = item.itemRemark,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style =
                TextStyle(
                    color = AppTheme.colorScheme.text.neutral.bodyMid,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
        )

        Spacer(modifier = Modifier.height(4.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The tag label is drawn only for non-empty tag text.
            if (item.tagText.isNotEmpty()) {
                CardLabel(labelText = item.tagText)
            }

            // The weighted spacer takes up the leftover width, so the prices stay at the row's end
            // whether or not a tag is shown.
            Spacer(modifier = Modifier.weight(1f))

            HomeAdAItemPrice(
                originalPrice = item.originalItemPrice,
                itemPrice = item.itemPrice
            )
        }
    }
}

@Composable
private fun HomeAdAItemPrice(
    originalPrice: String,
    itemPrice: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The original price is hidden when empty or exactly "0". A value such as "0.0" or " 0"
        // still shows, since only these two strings are tested.
        if (originalPrice.isNotEmpty() && originalPrice != "0") {
            OriginalPriceComponent(originalPrice = originalPrice)
        }

        // The current price is always drawn, even when empty.
        CardPrice(price = itemPrice)
    }
}

@Preview
@Composable
fun Preview_HomeAdASection() {
    // Both click handlers ignore their argument, so the preview only exercises layout.
    HomeAdASection(
        uiState = sampleState,
        onImageClick = { _ -> },
        onItemClick = { _ -> }
    )
}

/**
 * Adds one lazy-list item per module item. It binds each card's linkParams and linkType into its
 * image click, while row clicks pass through unchanged. An empty list adds no items.
 */
private fun LazyListScope.homeAdAModuleItems(
    moduleItems: List<HomeAdAModuleItem>,
    onImageClick: (linkParam: String, linkType: String) -> Unit,
    onItemClick: (itemText: String, linkParam: String, linkType: String) -> Unit
) {
    items(moduleItems) { moduleItemUiState ->
        HomeAdAItem(
            item = moduleItemUiState,
            onImageClick = {
                onImageClick.invoke(moduleItemUiState.linkParams, moduleItemUiState.linkType)
            },
            onItemClick = onItemClick
        )
    }
}
