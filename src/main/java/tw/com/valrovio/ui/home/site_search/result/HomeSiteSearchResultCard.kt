/*
 * Draws one site-search result as a fixed-height tappable row, with an image on the left and a
 * column holding the product name, remark, favorite icon and price. The caller supplies the UI
 * state and the search keyword, and receives taps through two callbacks. The only state kept here
 * is the favorite icon's scale animation. Name and remark text are either parsed as HTML or given
 * keyword highlighting, and the price parts are dropped when their strings are empty.
 */
package tw.com.valrovio.ui.home.site_search.result

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import kotlinx.coroutines.delay
import tw.com.valrovio.R
import tw.com.valrovio.core.ui.component.image.AsyncImageWithPlaceholder
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.util.highlightKeyword
import tw.com.valrovio.util.htmlToAnnotatedString

/**
 * Sample state used only by the preview below; its arguments are positional, so their order must
 * follow the state class's constructor.
 */
private val previewUiState = HomeSiteSearchResultCardUiState(
    "系列團的主標大阪最多三行字主標最多三行字主標最多三行字主標最多三行字主標最多三行字主標...",
    "次標最多兩行字次標最多兩行字次標最多兩行字次標最多兩行字次標最多兩行字...",
    "",
    "$ 88,888 起",
    "1晚含稅",
    false,
    "",
    "",
    "",
)

/**
 * Stateless card: the favorite flag lives in uiState, so a tap on the icon only calls
 * onFavoriteClick and the icon changes when the caller passes new state.
 */
@Composable
fun HomeSiteSearchResultCard(
    modifier: Modifier = Modifier,
    uiState: HomeSiteSearchResultCardUiState,
    keyword: String,
    onCardClick: () -> Unit,
    onFavoriteClick: () -> Unit
) {
    // Height is cardHeight plus twice verticalPadding, and the padding comes after clickable, so
    // the ripple and tap area cover the padding while the content keeps exactly cardHeight.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(HomeSiteSearchResultCardDimensions.cardHeight + 2 * HomeSiteSearchResultCardDimensions.verticalPadding)
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onCardClick
            )
            .padding(vertical = HomeSiteSearchResultCardDimensions.verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The image has a fixed width and takes the full content height.
        AsyncImageWithPlaceholder(
            modifier = Modifier
                .width(HomeSiteSearchResultCardDimensions.imageWidth)
                .fillMaxHeight(),
            picUrl = uiState.imageUrl,
            smallPicUrl = "",
            shape = RoundedCornerShape(4.dp)
        ) {
        }
        // Takes whatever width is left after the image and the 8dp gap.
        Column(modifier = Modifier.fillMaxSize()) {
            ProductName(uiState.productName, keyword)
            Spacer(modifier = Modifier.height(4.dp))
            ProductRemark(uiState.productRemark, keyword)
            // The weighted spacer pushes the icon-and-price row to the bottom however many lines
            // the name and remark use.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                FavoriteIcon(uiState.isFavorite, onFavoriteClick)
                // Pushes the price parts to the right edge; the 16dp spacer below keeps a gap
                // between the icon and a long one-line remark.
                Spacer(Modifier.weight(1f))
                if (uiState.priceRemark.isNotEmpty()) {
                    Spacer(Modifier.width(16.dp))
                    PriceRemark(uiState.priceRemark)
                    Spacer(Modifier.width(4.dp))
                }
                // An empty price hides the whole price text, as in the third preview.
                if (uiState.price.isNotEmpty()) Price(uiState.price)
            }
        }
    }
}

@Composable
private fun ProductName(name: String, keyword: String) {
    // A name containing "<font" in any letter case, for example "<FONT color=...>", is rendered as
    // HTML and the keyword is not highlighted; other names get the keyword highlighted. Text is
    // cut with an ellipsis after three lines.
    Text(
        text = if (name.contains("<font", ignoreCase = true)) htmlToAnnotatedString(name) else highlightKeyword(name, keyword),
        style = TextStyle(
            color = ColaColor.Gray800,
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3
    )
}

@Composable
private fun ProductRemark(remark: String, keyword: String) {
    // Applies the same HTML-or-highlight rule as the name, but is capped at two lines.
    Text(
        text = if (remark.contains("<font", ignoreCase = true)) htmlToAnnotatedString(remark) else highlightKeyword(remark, keyword),
        style = TextStyle(
            color = ColaColor.Gray700,
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
private fun FavoriteIcon(isFavorite: Boolean, onFavoriteClick: () -> Unit) {
    // 動畫觸發狀態
    val animateTrigger = remember { mutableStateOf(false) }
    // 動畫縮放比例
    val scale by animateFloatAsState(
        targetValue = if (animateTrigger.value) 1.2f else 1f, // 觸發時放大 1.2 倍，否則恢復 1 倍
        animationSpec = spring(
            dampingRatio = 0.4f,                  // 阻尼比例
            stiffness = 300f                      // 彈簧剛度
        ),
        label = "favoriteScale"
    )

    // 根據收藏狀態變化觸發動畫
    LaunchedEffect(isFavorite) {
        // The effect is keyed on isFavorite, so it runs on first composition and again on each
        // change. A change inside the 120 ms window cancels the running effect and starts over.
        // The low-damping spring overshoots, so the icon bounces past 1.2 and back toward 1.
        animateTrigger.value = true  // 開始放大動畫
        // 動畫結束後恢復原狀
        delay(120)
        animateTrigger.value = false
    }

    // The scale is applied in a graphics layer, so the enlarged icon is drawn larger without
    // changing its 18dp layout size.
    Image(
        painter = if (isFavorite) {
            painterResource(R.drawable.vc_favorite_filled) // 已收藏
        } else {
            painterResource(R.drawable.vc_no_favorite_trans) // 未收藏
        },
        contentDescription = "",
        modifier = Modifier
            .size(18.dp)
            .clickable(onClick = onFavoriteClick)
            .graphicsLayer(scaleX = scale, scaleY = scale), // 應用縮放效果
    )
}

@Composable
private fun PriceRemark(remark: String) {
    // Kept to one line with an ellipsis so a long remark does not grow the bottom row.
    Text(
        text = remark,
        style = TextStyle(
            color = ColaColor.Gray700,
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun Price(price: String) {
    // Has no line limit or overflow setting, unlike the other texts.
    Text(
        text = price,
        style = TextStyle(
            color = ColaColor.Orange500,
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
        ),
    )
}

/**
 * Shows three cases: not favorited, favorited, and a long price remark with an empty price.
 */
@Preview(showBackground = true)
@Composable
private fun HomeSiteSearchResultCardPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        HomeSiteSearchResultCard(
            onCardClick = {},
            uiState = previewUiState,
            keyword = "行字",
            onFavoriteClick = {}
        )
        HomeSiteSearchResultCard(
            onCardClick = {},
            uiState = previewUiState.copy(isFavorite = true),
            keyword = "行字",
            onFavoriteClick = {}
        )
        HomeSiteSearchResultCard(
            onCardClick = {},
            uiState = previewUiState.copy(
                priceRemark = "很多字很多字很多字很多字很多字很多字很多字很多字很多字很多字很多字很多字很多字很多字很多字很多字",
                price = ""
            ),
            keyword = "行字",
            onFavoriteClick = {}
        )
    }
}
