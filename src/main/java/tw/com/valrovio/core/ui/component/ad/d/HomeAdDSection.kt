/*
 * Shows one home ad group as a titled list split into sections, with one fixed-width card per ad
 * item. HomeAdDSection turns each module of the UI state into a section entry and a run of lazy
 * items. AdDItem makes a whole card clickable and stacks the image over AdDContent. AdDContent
 * lays out the two text lines, the optional tag and the price block from AdDPrice. A click builds
 * a LinkActionInfo from the group, module and item fields and hands it to the caller's callback.
 */
package tw.com.valrovio.core.ui.component.ad.d

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import tw.com.valrovio.core.ui.component.ad.HomeAdItem
import tw.com.valrovio.core.ui.component.ad.HomeAdModule
import tw.com.valrovio.core.ui.component.ad.HomeAdUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.ad.OriginalPriceComponent
import tw.com.valrovio.core.ui.component.ad.section_list.HomeAdSectionInfo
import tw.com.valrovio.core.ui.component.ad.section_list.HomeAdSectionList
import tw.com.valrovio.core.ui.component.image.AsyncImageWithPlaceholder
import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * The section list and the content lambda walk moduleList in the same order, and each
 * HomeAdSectionInfo carries the item count of its module, which equals the number of items emitted
 * for it. For example, three modules of six items give three entries of (moduleText, 6) and
 * eighteen cards.
 */
@Composable
fun HomeAdDSection(
    modifier: Modifier = Modifier,
    uiState: HomeAdUiState,
    onCardClick: (actionInfo: LinkActionInfo) -> Unit,
) {
    // Wrapping the caller's modifier in animateContentSize makes any change in the list's measured
    // size animate over 300 ms with FastOutSlowInEasing, instead of jumping.
    var sectionModifier = modifier.animateContentSize(
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        )
    )

    // The padding sets start, end and bottom but no top, so the content padding adds no gap above
    // the first card.
    HomeAdSectionList(
        modifier = sectionModifier,
        title = uiState.groupName,
        sectionList = uiState.moduleList.map { HomeAdSectionInfo(it.moduleText, it.moduleItemList.size) },
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
            bottom = 16.dp,
        ),
        itemSpacing = 10.dp,
        content = {
            uiState.moduleList.forEach { module ->
                items(
                    count = module.moduleItemList.size,
                    contentType = { null }
                ) { index ->
                    val item = module.moduleItemList[index]
                    // The index counts within the current module's own item list, not across the
                    // whole list. The click lambda captures this module and item, so each card
                    // reports its own data.
                    AdDItem(item) {
                        // Group-level fields come from uiState and the rest come from the module
                        // and item, so the callback receives the full path of the tapped card.
                        onCardClick(
                            LinkActionInfo(
                                groupName = uiState.groupName,
                                moduleText = module.moduleText,
                                itemText = item.itemText,
                                linkParams = item.linkParams,
                                linkType = item.linkType,
                                groupId = uiState.groupId,
                            )
                        )
                    }
                }
            }
        }
    )
}

/**
 * Builds one card: the image, then the text block, spaced 8 dp apart and centred horizontally.
 */
@Composable
private fun AdDItem(
    item: HomeAdItem,
    onCardClick: () -> Unit
) {
    // Passing a null interactionSource together with ripple() gives the whole card a ripple when
    // tapped, without the caller supplying its own interaction source.
    Column(
        modifier = Modifier.clickable(
            interactionSource = null,
            indication = ripple(),
            onClick = onCardClick
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image uses the same AdDDimensions.cardWidth as the text column below it, so every
        // card has one width. The trailing lambda supplies the placeholder content.
        AsyncImageWithPlaceholder(
            modifier = Modifier
                .width(AdDDimensions.cardWidth)
                .height(AdDDimensions.imageHeight),
            picUrl = item.picUrl,
            smallPicUrl = item.smallPicUrl,
            shape = RoundedCornerShape(12.dp)
        ) { ComposableSingletonsHomeAdDSection.placeholderLogo() }

        AdDContent(item = item)
    }
}

@Composable
private fun AdDContent(item: HomeAdItem) {
    // The text column is fixed to the card width, so long titles are cut off at the image's edge
    // rather than widening the card.
    Column(
        modifier = Modifier.width(AdDDimensions.cardWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The item title is limited to one line and ends in an ellipsis when it is too long.
        Text(
            text = item.itemText,
            style = TextStyle(
                color = AppTheme.colorScheme.text.neutral.bodyBase,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The remark uses a smaller, lighter style and is also cut to one ellipsized line.
        Text(
            text = item.itemRemark,
            style = TextStyle(
                color = AppTheme.colorScheme.text.neutral.bodyMid,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // A Box lets the tag and the price overlap the same row. Each child's own align overrides
        // the Box's TopStart: the tag sits at the bottom-left and the price is centred on the
        // right.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The tag is drawn only when tagText has content, so an empty tag leaves no label
            // behind.
            if (item.tagText.isNotEmpty()) {
                CardLabel(
                    modifier = Modifier.align(Alignment.BottomStart),
                    labelText = item.tagText
                )
            }

            AdDPrice(
                modifier = Modifier.align(Alignment.CenterEnd),
                originalPrice = item.originalItemPrice,
                currentPrice = item.itemPrice
            )
        }
    }
}

@Composable
private fun AdDPrice(
    modifier: Modifier,
    originalPrice: String,
    currentPrice: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // The struck-through original price is shown only when it is non-empty and not exactly
        // "0". For example, "12,999" is shown, while "" or "0" shows only the current price.
        if (originalPrice.isNotEmpty() && originalPrice != "0") {
            OriginalPriceComponent(originalPrice = originalPrice)
        }

        // The current price is always drawn, whatever its value.
        CardPrice(price = currentPrice)
    }
}

@Preview(showBackground = true)
@Composable
private fun HomeAdDSectionPreview() {
    // This one module is reused three times below, so the preview shows three sections of six
    // cards each.
    val carouselModule = HomeAdModule(
        "推薦行程",
        "",
        listOf(
            HomeAdItem(
                "",
                "",
                "",
                "https://images.example/portal/module/137/2353.jpg?20251022102145",
                "https://images.example/portal/module/137/2353_s.jpg?20251022102145",
                "9,999",
                "",
                "北海道滑雪 6 日",
                "第三人免費"
            ),
            HomeAdItem(
                "",
                "",
                "一二三四五六七八九十",
                "https://images.example/portal/module/137/2353.jpg?20251022102145",
                "https://images.example/portal/module/137/2353_s.jpg?20251022102145",
                "9,999",
                "12,999",
                "一二三四五六七八九十",
                "第三人免費"
            ),
            HomeAdItem(
                "",
                "",
                "",
                "https://images.example/portal/module/137/2353.jpg?20251022102145",
                "https://images.example/portal/module/137/2353_s.jpg?20251022102145",
                "9,999",
                "12,999",
                "大阪環球影城 5 日",
                "第三人免費"
            ),
            HomeAdItem(
                "",
                "",
                "",
                "https://images.example/portal/module/137/2353.jpg?20251022102145",
                "https://images.example/portal/module/137/2353_s.jpg?20251022102145",
                "9,999",
                "12,999",
                "一二三四五六七八九十",
                "第三人免費"
            ),
            HomeAdItem(
                "",
                "",
                "",
                "https://images.example/portal/module/137/2353.jpg?20251022102145",
                "https://images.example/portal/module/137/2353_s.jpg?20251022102145",
                "9,999",
                "12,999",
                "大阪環球影城 5 日",
                "第三人免費"
            ),
            HomeAdItem(
                "",
                "",
                "一二三四五六七八九十",
                "https://images.example/portal/module/137/2353.jpg?20251022102145",
                "https://images.example/portal/module/137/2353_s.jpg?20251022102145",
                "9,999",
                "12,999",
                "一二三四五六七八九十",
                "第三人免費"
            ),
        )
    )
    // The preview passes an empty click callback, so tapping a card does nothing.
    HomeAdDSection(
        uiState = HomeAdUiState(
            "",
            "大標題",
            listOf(carouselModule, carouselModule, carouselModule)
        )
    ) { }
}
