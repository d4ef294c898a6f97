/*
 * Renders a titled, tabbed, horizontally laid-out ad section from a HomeAdUiState and reports card
 * taps as LinkActionInfo. HomeAdBSection turns each module into a tab entry holding its text and
 * item count. In the same module order, it emits one lazy item per ad into HomeAdSectionList.
 * AdBItem draws each ad as a rounded, clickable image card, and the card's click closure gathers
 * group, module and item fields for onCardClick.
 */
package tw.com.valrovio.core.ui.component.ad.b

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tw.com.valrovio.core.ui.component.ad.HomeAdItem
import tw.com.valrovio.core.ui.component.ad.HomeAdModule
import tw.com.valrovio.core.ui.component.ad.HomeAdUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.ad.section_list.HomeAdSectionInfo
import tw.com.valrovio.core.ui.component.ad.section_list.HomeAdSectionList
import tw.com.valrovio.core.ui.component.image.AsyncImageWithPlaceholder

/**
 * sectionList and content walk moduleList in the same order, and each module emits exactly as many
 * items as its reported itemCount. For example, three modules of six items give counts 6, 6, 6 and
 * 18 items in total. An empty moduleList yields no tabs and no items.
 */
@Composable
fun HomeAdBSection(
    modifier: Modifier = Modifier,
    uiState: HomeAdUiState,
    onCardClick: (LinkActionInfo) -> Unit
) {
    // animateContentSize eases size changes over 300 ms, such as when a new uiState changes how
    // many items are shown.
    HomeAdSectionList(
        modifier = modifier.animateContentSize(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing,
            )
        ),
        title = uiState.groupName,
        sectionList = uiState.moduleList.map { module ->
            HomeAdSectionInfo(
                tabText = module.moduleText,
                itemCount = module.moduleItemList.size
            )
        },
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 16.dp,
        ),
        itemSpacing = 10.dp,
        content = {
            uiState.moduleList.forEach { module ->
                items(
                    count = module.moduleItemList.size,
                ) {
                    // it is the index within this module's own list, from 0 to size minus 1, so
                    // the lookup stays in range even though items from all modules share one lazy
                    // list.
                    val item = module.moduleItemList[it]
                    // The LinkActionInfo is built only when the card is tapped. It combines
                    // groupName and groupId from uiState with this module's text and the item's
                    // text and link fields.
                    AdBItem(
                        item = item,
                        onCardClick = {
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
                    )
                }
            }
        }
    )
}

@Composable
private fun AdBItem(
    item: HomeAdItem,
    onCardClick: () -> Unit
) {
    // clip comes before clickable so the ripple stays inside the 12 dp rounded corners. With a
    // null interactionSource, clickable supplies its own.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onCardClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image has a fixed width and height from AdBDimensions, so every card is the same
        // size whatever the picture's own dimensions. It gets both picUrl and smallPicUrl, with a
        // logo composable as the trailing content.
        AsyncImageWithPlaceholder(
            modifier = Modifier
                .width(AdBDimensions.cardWidth)
                .height(AdBDimensions.imageHeight),
            picUrl = item.picUrl,
            smallPicUrl = item.smallPicUrl,
            shape = RoundedCornerShape(12.dp)
        ) { ComposableSingletonsHomeAdBSection.placeholderLogo() }
    }
}

@Preview("HomeAdBSection - Light", showBackground = true)
@Composable
private fun HomeAdBSectionPreview() {
    // These positional arguments leave every field empty except the fourth and fifth, which carry
    // image URLs.
    val sampleItem = HomeAdItem(
        "",
        "",
        "",
        "https://images.example/portal/module/137/2353.jpg?20251022102145",
        "https://images.example/portal/module/137/2353_s.jpg?20251022102145",
        "",
        "",
        "",
        ""
    )
    val sampleModule = HomeAdModule(
        moduleText = "推薦行程",
        moduleRemark = "",
        moduleItemList = listOf(
            sampleItem,
            sampleItem,
            sampleItem,
            sampleItem,
            sampleItem,
            sampleItem
        )
    )
    // Three copies of one module give three tabs of six items each, so the preview renders 18
    // identical cards.
    HomeAdBSection(
        uiState = HomeAdUiState(
            groupId = "",
            groupName = "大標題",
            moduleList = listOf(
                sampleModule,
                sampleModule,
                sampleModule
            )
        ),
        onCardClick = {}
    )
}
