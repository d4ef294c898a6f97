/*
 * Draws the bottom strip of a shorts video: a three-line title that can open product details, then
 * favorite and share buttons. The public composable lays out a row and hands each callback to a
 * private child. No state flows back up, so the caller owns isFavorite and must update it after
 * onFavoriteClick before the icon changes. The favorite button keeps its own animation flag and
 * pulses each time isFavorite changes.
 */
package tw.com.valrovio.ui.home.video.shorts

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.button.ColaFilledIconButton

@Composable
fun ColaShortsBottomSection(
    title: String,
    isFavorite: Boolean,
    isShowSeeMore: Boolean,
    onProductDetailClick: () -> Unit,
    onShareClick: () -> Unit,
    onFavoriteClick: () -> Unit,
) {
    // Bottom alignment keeps the 35 dp buttons level with the last title line, not the first.
    Row(
        modifier = Modifier
            .background(ColaColor.Black500)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Weight 1 gives the title all the width the two fixed-size buttons leave over.
        InfoTitle(
            modifier = Modifier.weight(1f),
            title = title,
            isShowSeeMore = isShowSeeMore,
            onProductDetailClick = onProductDetailClick,
        )
        // This adds to the 8 dp arrangement gap on each side, so the title and the favorite button
        // end up 32 dp apart.
        Spacer(modifier = Modifier.width(16.dp))
        FavoriteIcon(isFavorite = isFavorite, onFavoriteClick = onFavoriteClick)
        ShareIcon(onShareClick = onShareClick)
    }
}

@Composable
private fun InfoTitle(
    modifier: Modifier,
    title: String,
    isShowSeeMore: Boolean,
    onProductDetailClick: () -> Unit,
) {
    val seeMore = stringResource(R.string.see_more)
    // Clicks are only enabled while the see-more label shows, and the null indication means a tap
    // shows no ripple.
    Box(
        modifier = modifier.clickable(
            interactionSource = null,
            indication = null,
            enabled = isShowSeeMore,
            onClick = onProductDetailClick,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Setting minLines and maxLines both to 3 keeps the strip the same height whether the
        // title is short or long.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            maxLines = 3,
            minLines = 3,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = ColaColor.White500,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                lineHeight = 1.4.em,
            ),
        )
        if (isShowSeeMore) {
            // The label draws over the title's bottom-right corner. Its opaque background matches
            // the strip, so the title text under it is hidden.
            Text(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .background(ColaColor.Black500),
                text = seeMore,
                style = TextStyle(
                    color = ColaColor.Gray600,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Right,
                ),
            )
        }
    }
}

@Composable
private fun FavoriteIcon(isFavorite: Boolean, onFavoriteClick: () -> Unit) {
    // This remembered flag switches the scale target between 1f and 1.2f. The spring's 0.4 damping
    // makes the scale overshoot and bounce on the way back.
    val isAnimation = remember { mutableStateOf(false) }
    val scaleAnim by animateFloatAsState(
        targetValue = if (isAnimation.value) 1.2f else 1f, // 放大到 120%
        animationSpec = spring(
            // 設定彈簧動畫
            dampingRatio = 0.4f, // 阻尼 (0.3~0.6 彈性較強)
            stiffness = 300f, // 硬度 (低硬度=慢，高硬度=快)
        ),
        label = "favoriteScale",
    )
    // 收藏狀態改變時觸發動畫
    LaunchedEffect(isFavorite) {
        // The effect is keyed on isFavorite, so it also runs on first composition. If the value
        // flips during the 120 ms hold, the running coroutine is cancelled and a new pulse starts.
        isAnimation.value = true
        delay(120) // 短暫停留保持放大狀態
        isAnimation.value = false // 恢復大小，觸發彈性動畫
    }

    // The filled icon and the red tint both follow isFavorite, so the button shows the caller's
    // state and not the tap itself.
    val icon = if (isFavorite) {
        painterResource(id = R.drawable.vc_favorite_filled)
    } else {
        painterResource(id = R.drawable.vc_favorite_default)
    }
    val tint = if (isFavorite) ColaColor.Red500 else ColaColor.White500
    // Scaling in graphicsLayer enlarges only the drawing, so the row layout does not shift during
    // the pulse.
    ColaFilledIconButton(
        modifier = Modifier
            .size(35.dp)
            .graphicsLayer(scaleX = scaleAnim, scaleY = scaleAnim),
        painter = icon,
        contentColor = tint,
        containerColor = ColaColor.Black500Alpha40,
        onClick = onFavoriteClick,
    )
}

@Composable
private fun ShareIcon(onShareClick: () -> Unit) {
    ColaFilledIconButton(
        modifier = Modifier.size(35.dp),
        painter = painterResource(id = R.drawable.vc_share),
        containerColor = ColaColor.Black500Alpha40,
        onClick = onShareClick,
    )
}

@Composable
private fun ColaShortsBottomSectionPreview(
    @PreviewParameter(provider = ColaShortsBottomInfoPreviewProvider::class) title: String,
) {
    // The favorite and see-more flags are fixed to true, so only the title varies across the
    // provider's values.
    ColaShortsBottomSection(
        title = title,
        isFavorite = true,
        isShowSeeMore = true,
        onShareClick = {},
        onFavoriteClick = {},
        onProductDetailClick = {},
    )
}
