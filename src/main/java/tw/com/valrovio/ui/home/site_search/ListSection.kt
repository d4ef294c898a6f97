/*
 * Draws the site search screen's two chip sections: recent search history and popular keywords.
 * Each public composable passes its module's keywordList into the generic ListSection. ListSection
 * draws a title row with an optional clickable action text. It then hands the items to
 * HomeKeywordChips, which lays them out in a wrapping FlowRow of rounded, clickable chips. A label
 * function turns each item into its chip text, but a click returns the item itself, so keyword
 * items reach the caller with their link fields intact.
 */
package tw.com.valrovio.ui.home.site_search

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

/**
 * History entries are plain strings, so the default labelProvider's toString shows each one as it
 * is. actionText and onActionClick pass straight through, so a caller can add an action such as
 * clearing the list.
 */
@Composable
fun HomeSiteSearchHistoryListSection(
    modifier: Modifier,
    uiState: HomeSiteSearchHistoryModule,
    onChipClick: (String) -> Unit,
    actionText: String? = null,
    onActionClick: () -> Unit = {},
) {
    ListSection(
        modifier = modifier,
        title = stringResource(R.string.recent_searches),
        onChipClick = onChipClick,
        keywords = uiState.keywordList,
        actionText = actionText,
        onActionClick = onActionClick
    )
}

/**
 * No action text is passed here, so the title row shows only the title. Chips show itemText, while
 * onChipClick receives the whole HomeSiteSearchKeywordItem.
 */
@Composable
fun HomeSiteSearchKeywordListSection(
    modifier: Modifier,
    uiState: HomeSiteSearchKeywordModule,
    onChipClick: (HomeSiteSearchKeywordItem) -> Unit,
) {
    ListSection(
        modifier = modifier,
        title = stringResource(R.string.popular_keyword_title),
        onChipClick = onChipClick,
        keywords = uiState.keywordList,
        labelProvider = { it.itemText }
    )
}

/**
 * The type parameter lets string history and keyword items share one layout. For any T other than
 * String, the default label is whatever that type's toString returns, so callers pass
 * labelProvider to control the chip text.
 */
@Composable
private fun <T> ListSection(
    modifier: Modifier,
    title: String,
    onChipClick: (T) -> Unit,
    keywords: List<T>,
    actionText: String? = null,
    onActionClick: () -> Unit = {},
    labelProvider: (T) -> String = { it.toString() }
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween keeps the title at the start and pushes the action text to the far end of
        // the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                style = TextStyle(
                    color = ColaColor.Gray600,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                ),
            )
            // A null and an empty string both hide the action, so passing "" has the same effect
            // as omitting it. Inside the branch, actionText is smart-cast to non-null.
            if (!actionText.isNullOrEmpty()) {
                Text(
                    text = actionText,
                    modifier = Modifier
                        .clickable(onClick = onActionClick),
                    style = TextStyle(
                        color = ColaColor.Purple500,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                    )
                )
            }
        }
        // With an empty keywords list, the title row still appears and no chips are drawn.
        HomeKeywordChips(
            keywords = keywords,
            labelProvider = labelProvider,
            onClick = onChipClick,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun <T> HomeKeywordChips(
    keywords: List<T>,
    labelProvider: (T) -> String,
    onClick: (T) -> Unit,
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp), // 水平間距
        verticalArrangement = Arrangement.spacedBy(8.dp)    // 垂直間距
    ) {
        // labelProvider runs for every item on each recomposition. Each click lambda captures its
        // own item, so chips with the same label still report different items.
        keywords.forEach { keyword ->
            val keywordText = labelProvider(keyword)
            HomeKeywordChip(
                text = keywordText,
                onClick = {
                    onClick(keyword)
                }
            )
        }
    }
}

@Composable
private fun HomeKeywordChip(
    text: String, onClick: () -> Unit,
) {
    // clip comes before background and clickable, so the gray fill and the ripple both stay inside
    // the 20dp rounded corners. padding comes after clickable, so the touch area includes the
    // padding around the text.
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(color = ColaColor.Gray300)
            .clickable(
                indication = ripple(),
                interactionSource = null,
                onClick = onClick
            )
            .padding(
                horizontal = 12.dp,
                vertical = 6.dp
            ),
        style = TextStyle(
            color = ColaColor.Gray800,
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
        ),
    )
}

/**
 * Sample data shows the history section with the clean action and the keyword section with two
 * items. All click handlers do nothing.
 */
@HomePreview
@Composable
private fun HomeKeywordListSectionPreview() {
    val historyModule = HomeSiteSearchHistoryModule(
        listOf(
            "暑假郵輪",
            "立山雪壁",
            "歐洲",
            "連休",
            "大阪",
            "澎湖花火節",
            "韓國",
            "鬱金香花園"
        )
    )
    val keywordModule = HomeSiteSearchKeywordModule(
        listOf(
            HomeSiteSearchKeywordItem(
                linkType = "100",
                linkValue = "晚鳥出發",
                itemText = "晚鳥出發"
            ),
            HomeSiteSearchKeywordItem(
                linkType = "100",
                linkValue = "日本",
                itemText = "日本"
            )
        )
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        HomeSiteSearchHistoryListSection(
            modifier = Modifier,
            uiState = historyModule,
            onChipClick = {},
            actionText = stringResource(R.string.clean),
        )
        HomeSiteSearchKeywordListSection(
            modifier = Modifier,
            uiState = keywordModule,
            onChipClick = {}
        )
    }
}
