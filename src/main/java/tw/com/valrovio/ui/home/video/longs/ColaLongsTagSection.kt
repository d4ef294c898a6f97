/*
 * Shows a horizontally scrolling row of pill-shaped tag chips, each showing a tag's title. When a
 * chip is tapped, the tag's linkType and linkValue are passed to the caller's callback. The
 * section wraps that callback in a per-tag closure, so each item only sees a no-argument click.
 */
package tw.com.valrovio.ui.home.video.longs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.api.response.home.ColaLongsTag
import tw.com.valrovio.theme.ColaColor

@Composable
fun ColaLongsTagSection(
    modifier: Modifier,
    tagList: List<ColaLongsTag>,
    onTagClick: (String, String) -> Unit,
) {
    // The 16dp content padding insets only the first and last chips, while spacedBy puts 8dp
    // between neighbours and not at the ends.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Chips appear in list order, and an empty list gives an empty row.
        items(tagList) { tag ->
            ColaLongsTagItem(tag, { onTagClick(tag.linkType, tag.linkValue) })
        }
    }
}

@Composable
private fun ColaLongsTagItem(
    tag: ColaLongsTag,
    onClick: () -> Unit,
) {
    // Clipping comes first so the ripple and the background both stay inside the rounded shape.
    // The 50dp radius is capped at half the chip's height, which gives a full pill.
    Box(modifier = Modifier
        .clip(RoundedCornerShape(50.dp))
        .clickable(
            interactionSource = null,
            indication = ripple(),
            onClick = onClick
        )
        .background(ColaColor.Gray300),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding sets the chip size: the text plus 12dp in width and 4dp in height.
        Text(
            text = tag.title,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            style = TextStyle(
                color = ColaColor.Purple400,
                fontSize = 14.sp,
                fontWeight = FontWeight(400)
            ),
        )
    }
}

/**
 * Sample tag whose copies change only the title and keep the other two fields.
 */
private val tag = ColaLongsTag("北海道", "", "")

@Composable
@Preview
private fun ColaLongsTagSectionPreview() {
    val modifier = Modifier
    val tags = listOf(
        tag,
        tag.copy(title = "Club Med Tomamu"),
        tag.copy(title = "滑雪"),
        tag.copy(title = "冬季度假村"),
        tag.copy(title = "日本"),
        tag.copy(title = "迪士尼"),
        tag.copy(title = "滑雪"),
    )
    // The preview passes a click callback that does nothing.
    ColaLongsTagSection(modifier, tags, { _, _ -> })
}
