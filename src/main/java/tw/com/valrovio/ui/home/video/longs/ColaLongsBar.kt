/*
 * Draws a top bar as one row: a back button at the start, and a favorite heart plus a share icon
 * pushed to the end. The bar holds no favorite state. The caller passes isFavorite and gets the
 * three clicks as callbacks, while FavoriteIcon turns each change of isFavorite into a short scale
 * pop.
 */
package tw.com.valrovio.ui.home.video.longs

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import tw.com.valrovio.R
import tw.com.valrovio.core.ui.R as CoreR
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.button.ColaFilledIconButton

/**
 * The heart only changes and pops when the caller passes a new isFavorite back after
 * onFavoriteClick.
 */
@Composable
fun ColaLongsBar(
    isFavorite: Boolean,
    onBackClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .background(ColaColor.White500)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // 返回鍵
        ColaFilledIconButton(
            modifier = Modifier.size(20.dp),
            containerColor = ColaColor.White500,
            contentColor = ColaColor.Purple400,
            painter = painterResource(CoreR.drawable.vc_arrow_back_purple),
            onClick = onBackClick
        )

        // Takes all the width the fixed-size icons leave, which pushes the heart and share icon to
        // the end.
        Spacer(Modifier.weight(1f))

        // 愛心收藏
        FavoriteIcon(isFavorite = isFavorite, onClick = onFavoriteClick)

        Spacer(Modifier.width(12.dp))

        // 分享
        Icon(
            painter = painterResource(R.drawable.vc_share),
            contentDescription = null,
            tint = ColaColor.Purple400,
            modifier = Modifier
                .size(20.dp)
                .clickable(
                    interactionSource = null,
                    indication = ripple(bounded = false),
                    onClick = onShareClick
                )
        )
    }
}

@Composable
private fun FavoriteIcon(
    isFavorite: Boolean,
    onClick: () -> Unit,
) {
    // 放大動畫觸發器
    val animateTrigger = remember { mutableStateOf(false) }

    // 放大縮小動畫（很有彈性感）
    val scale by animateFloatAsState(
        targetValue = if (animateTrigger.value) 1.2f else 1.0f,
        animationSpec = spring(
            dampingRatio = 0.4f,
            stiffness = 300f
        ),
        label = "favoriteScale"
    )

    // 自動縮回（動畫觸發後 120ms 後恢復）
    LaunchedEffect(isFavorite) {
        // Keyed on isFavorite, so this runs on first composition and on each flip; a flip inside
        // the 120 ms cancels this run and restarts the pop.
        animateTrigger.value = true
        // Target 1.2 with damping 0.4 is underdamped, so the heart overshoots and wobbles.
        kotlinx.coroutines.delay(120)
        // With the target back at 1.0, the spring settles from wherever it has reached, not
        // necessarily from 1.2.
        animateTrigger.value = false
    }

    // Drawable and tint both follow isFavorite: a filled heart in red when set, the default heart
    // in purple otherwise.
    val icon =
        if (isFavorite) painterResource(R.drawable.vc_favorite_filled)
        else painterResource(R.drawable.vc_favorite_default)

    val tint =
        if (isFavorite) ColaColor.Red500
        else ColaColor.Purple400

    // graphicsLayer sits after clickable, so only the drawn heart scales; the 20 dp touch area and
    // the unbounded ripple keep their size.
    Icon(
        painter = icon,
        contentDescription = null,
        tint = tint,
        modifier = Modifier
            .size(20.dp)
            .clickable(
                interactionSource = null,
                indication = ripple(bounded = false),
                onClick = onClick
            )
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale
            )
    )
}

/**
 * Rendered once per provider value, showing both heart states; the empty callbacks never toggle
 * it.
 */
@Preview(showBackground = true)
@Composable
private fun ColaLongsBarPreview(
    @PreviewParameter(ColaLongsBarPreviewProvider::class) isFavorite: Boolean,
) {
    ColaLongsBar(
        isFavorite = isFavorite,
        onBackClick = {},
        onFavoriteClick = {},
        onShareClick = {},
    )
}
