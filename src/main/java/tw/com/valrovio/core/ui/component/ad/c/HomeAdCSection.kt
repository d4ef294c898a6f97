/*
 * Renders a titled, horizontally spaced list of ad cards, one group of cards per module in the UI
 * state, each with an image, two text lines, an optional tag and prices. Every card reports the
 * pixel height of its text block through onSizeChanged into one remembered state that only grows.
 * That largest height, converted to dp and never below a default computed from AdCDimensions, is
 * passed back to every card as a minimum, so all text blocks end up the same height. Clicking a
 * card builds a LinkActionInfo from the group, module and item and forwards it to the caller.
 */
package tw.com.valrovio.core.ui.component.ad.c

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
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

@Composable
fun HomeAdCSection(
    modifier: Modifier = Modifier,
    uiState: HomeAdUiState,
    onCardClick: (LinkActionInfo) -> Unit,
) {
    // Needed to convert the measured pixel height to dp. Example: 150 px at density 2 gives 75 dp.
    val density = LocalDensity.current
    // Tallest text block measured so far, shared so that all cards get the same text height
    val maxTextBlockHeight = remember { mutableIntStateOf(0) }

    // Recomputed whenever the tallest measured height or the density changes, and each change
    // re-runs the remembered content lambda below, which is keyed on this value.
    val sharedTextMinHeight = remember(maxTextBlockHeight.intValue, density) {
        if (maxTextBlockHeight.intValue == 0) {
            // Zero means no card has been measured yet, so the layout-derived default is used
            // until the first onSizeChanged report arrives.
            getDefaultTextBlockMinHeight(dimensions = AdCDimensions)
        } else {
            val measuredTextHeight = with(density) { maxTextBlockHeight.intValue.toDp() }

            // The default acts as a floor, so a set of short texts never makes the blocks smaller
            // than the default layout allows.
            measuredTextHeight.coerceAtLeast(
                getDefaultTextBlockMinHeight(dimensions = AdCDimensions)
            )
        }
    }

    HomeAdSectionList(
        modifier = modifier
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = FastOutSlowInEasing
                )
            ),
        title = uiState.groupName,
        sectionList = uiState.moduleList.map {
            // Each tab's itemCount is the size of its module's item list, matching the number of
            // items emitted for that module in the content below.
            HomeAdSectionInfo(
                tabText = it.moduleText,
                itemCount = it.moduleItemList.size
            )
        },
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
            top = 0.dp,
            bottom = 16.dp
        ),
        itemSpacing = 10.dp,
        content = remember(uiState, sharedTextMinHeight, onCardClick) {
            {
                // Modules are emitted in list order, one items call per module, so a module's
                // cards follow the previous module's cards.
                uiState.moduleList.forEach { module ->
                    items(module.moduleItemList.size) { index ->
                        val item = module.moduleItemList[index]

                        // Remembered without keys because it only captures the remembered state
                        // holder. It only ever raises the value, so the shared height never
                        // shrinks, even if later content is shorter.
                        val onTextBlockHeightMeasured = remember {
                            { measuredHeight: Int ->
                                if (measuredHeight > maxTextBlockHeight.intValue) {
                                    // Writing the state triggers recomposition with a larger
                                    // sharedTextMinHeight. Every block is then laid out at least
                                    // that tall and reports a height no greater than the maximum,
                                    // so the updates stop.
                                    maxTextBlockHeight.intValue = measuredHeight
                                }
                            }
                        }

                        // Keyed on everything the click info is built from, so a changed item or
                        // state produces a new callback rather than a stale one.
                        val onCardClickItem = remember(
                            onCardClick,
                            uiState,
                            module,
                            item
                        ) {
                            {
                                // Combines group-level fields from uiState, the module's text and
                                // the item's text and link fields into one click payload.
                                onCardClick(
                                    LinkActionInfo(
                                        groupName = uiState.groupName,
                                        moduleText = module.moduleText,
                                        itemText = item.itemText,
                                        linkType = item.linkType,
                                        linkParams = item.linkParams,
                                        groupId = uiState.groupId
                                    )
                                )
                            }
                        }

                        AdCItem(
                            item = item,
                            sharedTextMinHeight = sharedTextMinHeight,
                            onTextBlockHeightMeasured = onTextBlockHeightMeasured,
                            onCardClick = onCardClickItem
                        )
                    }
                }
            }
        }
    )
}

/**
 * Builds one fixed-width card. The image rounds only its top corners and the content rounds only
 * its bottom corners, so together they form a single 12 dp rounded card beneath the shadow.
 */
@Composable
private fun AdCItem(
    item: HomeAdItem,
    sharedTextMinHeight: Dp,
    onTextBlockHeightMeasured: (measuredHeight: Int) -> Unit,
    onCardClick: () -> Unit
) {
    // The shadow and the clickable ripple use the same rounded shape, so the whole card, image
    // included, is one click target.
    Column(
        modifier = Modifier
            .width(AdCDimensions.cardWidth)
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(12.dp),
                ambientColor = AppTheme.colorScheme.surface.opacity.gray.mid,
                spotColor = AppTheme.colorScheme.surface.opacity.gray.mid
            )
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onCardClick
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImageWithPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .height(AdCDimensions.imageHeight),
            picUrl = item.picUrl,
            smallPicUrl = item.smallPicUrl,
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        ) { ComposableSingletonsHomeAdCSection.placeholderLogo() }

        // The shared minimum height and the measuring callback are passed through unchanged so
        // that each card's text block takes part in the height alignment.
        AdCContent(
            modifier = Modifier
                .fillMaxWidth(),
            sharedTextMinHeight = sharedTextMinHeight,
            onTextBlockHeightMeasured = onTextBlockHeightMeasured,
            item = item
        )
    }
}

@Composable
private fun AdCContent(
    modifier: Modifier,
    sharedTextMinHeight: Dp,
    onTextBlockHeightMeasured: (measuredHeight: Int) -> Unit,
    item: HomeAdItem,
) {
    Column(
        modifier = modifier
            .background(
                color = AppTheme.colorScheme.surface.neutral.white,
                shape = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
            )
            .padding(8.dp)
    ) {
        // heightIn forces at least the shared height, and onSizeChanged reports the resulting
        // height in pixels. A block taller than the current maximum therefore raises it for every
        // card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = sharedTextMinHeight)
                .onSizeChanged {
                    onTextBlockHeightMeasured(it.height)
                },
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each text is limited to two ellipsized lines, so a block holds at most four lines
            // plus the 4 dp gap.
            Text(
                text = item.itemText,
                style = TextStyle(
                    color = AppTheme.colorScheme.text.neutral.bodyBase,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Text(
                text = item.itemRemark,
                style = TextStyle(
                    color = AppTheme.colorScheme.text.neutral.bodyMid,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        // This 4 dp gap, the 8 dp padding on each side and the 24 dp minimum price row match the
        // constants subtracted in getDefaultTextBlockMinHeight, so changing one requires changing
        // the other.
        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier
                .heightIn(min = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // With a tag, the label gets the free width left by the price and is not stretched to
            // fill it. Without a tag, a weighted Spacer pushes the price to the row's end.
            if (item.tagText.isNotEmpty()) {
                CardLabel(
                    modifier = Modifier.weight(weight = 1f, fill = false),
                    labelText = item.tagText
                )
            } else {
                Spacer(
                    modifier = Modifier.weight(weight = 1f)
                )
            }

            AdCPrice(
                originalPrice = item.originalItemPrice,
                currentPrice = item.itemPrice
            )
        }
    }
}

@Composable
private fun AdCPrice(
    originalPrice: String,
    currentPrice: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The original price is shown only when it holds something other than an empty string or
        // "0". The current price is always shown.
        if (originalPrice.isNotEmpty() && originalPrice != "0") {
            OriginalPriceComponent(originalPrice = originalPrice)
        }

        CardPrice(price = currentPrice)
    }
}

/**
 * Gives the height left below the image when a card has its nominal height from AdCDimensions.
 */
private fun getDefaultContentMinHeight(dimensions: AdCDimensions): Dp {
    return dimensions.cardHeight - dimensions.imageHeight
}

/**
 * Subtracts the price row, the gap and the top and bottom padding from the content height.
 * Example: 100 dp of content gives 100 − 24 − 4 − 16 = 56 dp of text block.
 */
private fun getDefaultTextBlockMinHeight(dimensions: AdCDimensions): Dp {
    val defaultContentMinHeight = getDefaultContentMinHeight(dimensions)

    val priceRowMinHeight = 24.dp
    val contentSpacing = 4.dp
    val contentPadding = 8.dp

    return defaultContentMinHeight - priceRowMinHeight - contentSpacing - (contentPadding * 2)
}

/**
 * Sample data mixes short texts with long texts that wrap and ellipsize, so the preview exercises
 * the shared text-height alignment across cards.
 */
@Composable
private fun HomeAdCSectionPreview() {
    val item = HomeAdItem(
        itemText = "",
        itemRemark = "",
        picUrl = "https://cdn.example/portal/module/137/2353.jpg?20251022102145",
        smallPicUrl = "https://cdn.example/portal/module/137/2353_s.jpg?20251022102145",
        itemPrice = "9,999",
        originalItemPrice = "12,999",
        linkType = "",
        linkParams = "",
        tagText = "第三人免費"
    )

    // The first copy clears the original price to show the current-price-only case. The others
    // keep the original price to show both prices.
    val module = HomeAdModule(
        moduleText = "推薦行程",
        moduleRemark = "",
        moduleItemList = listOf(
            item.copy(originalItemPrice = "", itemRemark = "北海道滑雪 6 日", itemText = "一二三四五六"),
            item.copy(
                itemRemark = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十",
                itemText = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十"
            ),
            item.copy(itemRemark = "大阪環球影城 5 日"),
            item.copy(
                itemRemark = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十"
            ),
            item.copy(itemRemark = "大阪環球影城 5 日"),
            item.copy(
                itemRemark = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十",
                itemText = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十"
            )
        )
    )

    // The same module is repeated three times to fill several tabs. The no-op click handler is
    // remembered so that it stays stable across recompositions.
    HomeAdCSection(
        uiState = HomeAdUiState(
            groupId = "",
            groupName = "大標題",
            moduleList = listOf(module, module, module)
        ),
        onCardClick = remember { { } }
    )
}
