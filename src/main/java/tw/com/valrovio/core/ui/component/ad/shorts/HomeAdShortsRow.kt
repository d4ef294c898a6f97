/*
 * Draws a titled horizontal strip of ad images for one home ad group and reports taps to the
 * caller. HomeAdShortsRow puts the group name in a header, then merges the items of every module
 * into one scrolling row. Each card is an image with a dark gradient over it. A tap builds a
 * LinkActionInfo from the group and the tapped item, and passes it to onClick together with that
 * item's picUrl. Preview data at the end fills the row with items that mix set and empty URL
 * fields.
 */
package tw.com.valrovio.core.ui.component.ad.shorts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.core.ui.component.LeadingIndicator
import tw.com.valrovio.core.ui.component.ad.HomeAdItem
import tw.com.valrovio.core.ui.component.ad.HomeAdModule
import tw.com.valrovio.core.ui.component.ad.HomeAdUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.component.image.AsyncImageWithPlaceholder
import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * Holds no state of its own, so each recomposition draws only from uiState. The caller decides
 * what a tap does.
 */
@Composable
fun HomeAdShortsRow(
    modifier: Modifier = Modifier,
    uiState: HomeAdUiState,
    onClick: (LinkActionInfo, pic: String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The 16dp start padding matches the LazyRow's horizontal content padding, so the title
        // lines up with the first image.
        Row(
            Modifier.padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LeadingIndicator()
            Text(
                text = uiState.groupName,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = AppTheme.colorScheme.text.neutral.bodyBase
                )
            )
        }

        // Items keep module order, then their order inside each module. For example, modules with
        // 2 and 3 items give 5 cards at indices 0–4. An empty moduleList leaves the row empty
        // while the header still shows. The list is rebuilt on every recomposition.
        val items = uiState.moduleList.flatMap { it.moduleItemList }
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // Every item gets the same null content type, so any card slot can be reused for any
            // item. No key is given, so an item is tracked only by its position in the merged
            // list.
            items(items.size, contentType = { null }) { index ->
                val item = items[index]
                // Every item reports the moduleText of the module it came from. moduleTextOf cannot
                // throw here, because a clicked item is in one of the modules.
                AsyncImageWithPlaceholder(
                    modifier = Modifier.size(
                        width = HomeAdShortsDimensions.imageWidth,
                        height = HomeAdShortsDimensions.imageHeight
                    ),
                    picUrl = item.picUrl,
                    smallPicUrl = item.smallPicUrl,
                    shape = RoundedCornerShape(10.dp),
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
                            item.picUrl
                        )
                    }
                ) {
                    // Fills the image's content slot and shades it from transparent at the top to
                    // dark at the bottom. Its 8dp corners are smaller than the image's 10dp shape.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                shape = RoundedCornerShape(8.dp),
                                brush = Brush.verticalGradient(
                                    listOf(Color(0x00000000), Color(0xBF000000)),
                                ),
                            )
                    )
                }
            }
        }
    }
}

/**
 * Preview item whose fourth and fifth constructor arguments hold image URLs. Every other field is
 * empty.
 */
private val mockState = HomeAdItem(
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
/**
 * All nine fields are empty, so the preview shows a card with no image address.
 */
private val mockEmptyState = HomeAdItem("", "", "", "", "", "", "", "", "")
/**
 * Only the fifth argument holds a URL.
 */
private val mockSmallUrlState = HomeAdItem(
    "",
    "",
    "",
    "",
    "https://images.example/portal/module/137/2353_s.jpg?20251022102145",
    "",
    "",
    "",
    ""
)
/**
 * Only the fourth argument holds a URL.
 */
private val mockBigUrlState = HomeAdItem(
    "",
    "",
    "",
    "https://images.example/portal/module/137/2353.jpg?20251022102145",
    "",
    "",
    "",
    "",
    ""
)
/**
 * One module holds all four preview items, so the row shows four cards in list order.
 */
private val mockModule = HomeAdModule(
    moduleText = "航線",
    moduleRemark = "",
    moduleItemList = listOf(mockState, mockSmallUrlState, mockBigUrlState, mockEmptyState)
)
/**
 * groupName becomes the header text. The empty groupId is copied into every LinkActionInfo built
 * on a tap.
 */
private val mockUiState = HomeAdUiState(
    groupId = "",
    groupName = "帶你看世界",
    moduleList = listOf(mockModule)
)

/**
 * Places the row at the top start of a full-width Box. The click handler ignores both of its
 * arguments.
 */
@Preview
@Composable
private fun HomeAdShortsRowPreview() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        HomeAdShortsRow(
            uiState = mockUiState,
            onClick = { _, _ -> }
        )
    }
}
