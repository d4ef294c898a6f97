/*
 * Renders a home-page ad group as a titled, tabbed horizontal list of video-style cards.
 * HomeAdLongsSection turns each module into a tab descriptor (its text and item count) for
 * HomeAdSectionList. It also supplies a LazyListScope builder that emits every module's items in
 * module order. Each card, built by AdLongsItem and AdLongsContent, shows an image with a centered
 * play icon above two text lines. A tap reports a LinkActionInfo that combines group, module and
 * item fields to the caller.
 */
package tw.com.valrovio.core.ui.component.ad.longs

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.core.ui.R
import tw.com.valrovio.core.ui.component.ad.HomeAdItem
import tw.com.valrovio.core.ui.component.ad.HomeAdModule
import tw.com.valrovio.core.ui.component.ad.HomeAdUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.ad.section_list.HomeAdSectionInfo
import tw.com.valrovio.core.ui.component.ad.section_list.HomeAdSectionList
import tw.com.valrovio.core.ui.component.image.AsyncImageWithPlaceholder
import tw.com.valrovio.core.ui.theme.AppTheme

@Composable
fun HomeAdLongsSection(
    modifier: Modifier = Modifier,
    uiState: HomeAdUiState,
    onCardClick: (LinkActionInfo) -> Unit
) {
    // The 300 ms FastOutSlowIn tween on animateContentSize makes size changes of the whole section
    // animate instead of jumping.
    HomeAdSectionList(
        modifier = modifier.animateContentSize(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            )
        ),
        title = uiState.groupName,
        sectionList = uiState.moduleList.map {
            // One tab per module, in moduleList order; itemCount is the same size the builder
            // below passes to items(), so tab counts and emitted items stay in step because both
            // read the same moduleList.
            HomeAdSectionInfo(
                tabText = it.moduleText,
                itemCount = it.moduleItemList.size
            )
        },
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        itemSpacing = 10.dp,
        content = remember<LazyListScope.() -> Unit>(uiState, onCardClick) {
            {
                // The builder is remembered with uiState and onCardClick as keys, so it is
                // recreated only when one of them changes. Modules are appended back to back, so a
                // module's first item sits after all earlier modules' items; with three modules of
                // 3 items, the second module starts at index 3 and the list holds 9 items.
                // contentType returns null for every item, so all items share one type.
                uiState.moduleList.forEach { module ->
                        items(
                            count = module.moduleItemList.size,
                            contentType = { null },
                            itemContent = { itemIndex ->
                                val item = module.moduleItemList[itemIndex]
                                AdLongsItem(
                                    item = item,
                                    onCardClick = remember(onCardClick, uiState, module, item) {
                                        {
                                            // Remembered per click target, keyed on the handler,
                                            // state, module and item. The event carries group name
                                            // and id from uiState, the module text, and the item's
                                            // text and link fields.
                                            onCardClick(
                                                LinkActionInfo(
                                                    groupName = uiState.groupName,
                                                    moduleText = module.moduleText,
                                                    itemText = item.itemText,
                                                    linkParams = item.linkParams,
                                                    linkType = item.linkType,
                                                    groupId = uiState.groupId
                                                )
                                            )
                                        }
                                    }
                                )
                            }
                        )
                }
            }
        }
    )
}

/**
 * One card: the whole column is clickable with a ripple indication and no shared interaction
 * source, and the image area and text block are stacked 8dp apart.
 */
@Composable
private fun AdLongsItem(item: HomeAdItem, onCardClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable(
            interactionSource = null,
            onClick = onCardClick,
            indication = ripple()
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed card width and image height from AdLongsDimensions keep every card the same size
        // whatever the image or text.
        Box(
            modifier = Modifier
                .width(AdLongsDimensions.cardWidth)
                .height(AdLongsDimensions.imageHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // Fills the box and clips to 12dp rounded corners, receiving both the full and small
            // picture URLs.
            AsyncImageWithPlaceholder(
                modifier = Modifier.fillMaxSize(),
                picUrl = item.picUrl,
                smallPicUrl = item.smallPicUrl,
                shape = RoundedCornerShape(12.dp)
            ) { ComposableSingletonsHomeAdLongsSectionKt.`lambda$491695877`() }
            // Drawn after the image, so the play icon sits on top of it, centered in the box.
            Image(
                modifier = Modifier.align(Alignment.Center),
                painter = painterResource(R.drawable.video_play),
                contentDescription = null
            )
        }
        AdLongsContent(item)
    }
}

@Composable
private fun AdLongsContent(item: HomeAdItem) {
    // Uses the same width as the image box, so both text lines wrap and ellipsize at the card
    // edge.
    Column(
        modifier = Modifier
            .background(AppTheme.colorScheme.surface.neutral.white)
            .width(AdLongsDimensions.cardWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The item title takes at most two lines and is ellipsized beyond that.
        Text(
            text = item.itemText,
            style = TextStyle(
                fontSize = 12.sp,
                color = AppTheme.colorScheme.text.neutral.bodyBase,
                fontWeight = FontWeight.Normal
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // The remark is limited to one line, so text after a line break, as in the first preview
        // remark, is cut off with an ellipsis.
        Text(
            text = item.itemRemark,
            style = TextStyle(
                fontSize = 12.sp,
                color = AppTheme.colorScheme.text.neutral.bodyMid,
                fontWeight = FontWeight.Normal
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The preview repeats one module three times, giving three tabs of three cards each: nine cards in
 * total.
 */
@Preview(showBackground = true)
@Composable
private fun HomeAdLongsSectionPreview() {
    val demoItem = HomeAdItem(
        linkParams = "",
        linkType = "",
        itemRemark = "",
        picUrl = "https://images.travel-shop.example/app-files/portal/module/137/2353.jpg?20251022102145",
        smallPicUrl = "https://images.travel-shop.example/app-files/portal/module/137/2353_s.jpg?20251022102145",
        itemPrice = "12,999",
        originalItemPrice = "9,999",
        itemText = "",
        tagText = "第三人免費"
    )
    // The three items cover a two-line title with a long remark, a title with a short remark, and
    // an empty title.
    val demoModule = HomeAdModule(
        moduleText = "推薦行程",
        moduleRemark = "",
        moduleItemList = listOf(
            demoItem.copy(itemText = "一二三四五六七八九十", itemRemark = "冬天就是要滑雪滑到爽\n 開箱北海道超豪華全包字字字..."),
            demoItem.copy(itemText = "一二三四五六七八九十", itemRemark = "一二三四五六七八九十"),
            demoItem.copy(itemRemark = "大阪環球影城 5 日")
        )
    )
    val demoHomeAdUiState = HomeAdUiState(
        groupId = "",
        groupName = "大標題",
        moduleList = listOf(
            demoModule, demoModule, demoModule
        )
    )
    // The remembered no-op handler keeps the click lambda the same instance across recompositions
    // of the preview.
    HomeAdLongsSection(uiState = demoHomeAdUiState, onCardClick = remember { { _ -> } })
}
