/*
 * Shows a floating recommended-product card in the bottom-right corner of a shorts video. The
 * outer row takes the caller's modifier and sends taps on its area to the controller callback. A
 * weighted spacer pushes a fixed 100dp slot to the end of the row. The card fades into that slot
 * only when there is a product and playback has reached the third second, and it vanishes at once
 * when either condition stops holding. The card shows the product image, its name and a localized
 * action strip, and a tap on it calls the card callback.
 */
package tw.com.valrovio.ui.home.video.shorts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import tw.com.valrovio.R
import tw.com.valrovio.api.response.home.ColaShortsRecommendProduct
import tw.com.valrovio.theme.ColaColor

@Composable
fun ColaShortsFloatingSection(
    modifier: Modifier,
    product: ColaShortsRecommendProduct?,
    currentSecond: Int,
    onScoreChange: (Int) -> Unit,
    onFloatingCardClick: () -> Unit,
    onControllerClick: () -> Unit,
) {
    // The outer tap uses no indication and a null interaction source, so a tap on the open area
    // calls onControllerClick without a ripple. The 16dp side padding and 10dp bottom padding keep
    // the card off the screen edges.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = onControllerClick,
            )
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 10.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // The weight takes all width the slot does not use, which places the slot at the end.
        // Bottom alignment keeps the slot at the bottom of whatever height the caller gives the
        // row.
        Spacer(modifier = Modifier.weight(1f))

        // The slot is as wide as the card, so its space stays reserved whether or not the card
        // shows.
        Row(
            modifier = Modifier.width(100.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The card fades in once the video has played for three seconds
            AnimatedVisibility(
                visible = product != null && currentSecond >= 3,
                enter = fadeIn(),
                exit = ExitTransition.None,
            ) {
                // With ExitTransition.None the card is removed in the same frame that visibility
                // turns false. An example is seeking back to second 2.
                FloatingCard(product, onFloatingCardClick)
            }
        }
    }
}

@Composable
private fun FloatingCard(product: ColaShortsRecommendProduct?, onFloatingCardClick: () -> Unit) {
    // The parameter is nullable, so a null product draws nothing and ends here. After this line,
    // product is smart-cast to non-null.
    product ?: return
    // Clipping comes first, so the white border, the background and the ripple all follow the 10dp
    // rounded shape. The 2dp padding after the clickable insets the content inside the 2dp border,
    // while the whole card, frame included, stays tappable.
    Box(
        modifier = Modifier
            .width(100.dp)
            .clip(RoundedCornerShape(10.0.dp))
            .border(2.0.dp, Color.White, RoundedCornerShape(10.0.dp))
            .background(color = Color.White)
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onFloatingCardClick,
            )
            .padding(2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The height is fixed at 65dp and Crop scales the picture to fill the box. The null
            // content description leaves the image out of accessibility services.
            AsyncImage(
                model = product.url,
                contentDescription = null,
                modifier = Modifier.height(65.dp),
                contentScale = ContentScale.Crop,
            )

            // A name longer than three lines is cut off with an ellipsis, which keeps the card's
            // height bounded.
            Text(
                text = product.name,
                modifier = Modifier.padding(
                    horizontal = 4.dp,
                    vertical = 0.dp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyle(
                    color = ColaColor.Black500,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                ),
            )

            // The strip fills the card width and rounds only its bottom corners, so it closes off
            // the lower edge inside the white frame. The label comes from a string resource and
            // follows the device locale.
            Text(
                text = stringResource(id = R.string.check_itinerary),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = ColaColor.Orange400, shape = RoundedCornerShape(
                            topEnd = 0.dp,
                            topStart = 0.dp,
                            bottomEnd = 4.dp,
                            bottomStart = 4.dp
                        )
                    )
                    .padding(vertical = 6.dp, horizontal = 0.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(500)
                ),
            )
        }
    }
}

/**
 * The preview is rendered once for each currentSecond value the provider supplies. Values below 3
 * show an empty slot, and values of 3 or more show the card.
 */
@Preview
@Composable
private fun ColaShortsFloatingSectionPreview(
    @PreviewParameter(ColaShortsFloatingSectionPreviewProvider::class)
    currentSecond: Int,
) {
    // The long name checks the three-line ellipsis. The empty link is not read by this section.
    val product = ColaShortsRecommendProduct(
        name = "\u5cc7\u91cc\u96d9\u661f\u3001\u516d\u4eba\u6210\u884c\uff5e\u85cd\u5922\u5cf6\u4f4f\u4e59\u3001\u6700\u5b57\u5b57\u6700\u591a\u4e09\u884c\u5b57...",
        linkType = "",
        linkValue = "",
        url = "https://i.ytimg.com/vi/4wFEbcWFk5s/maxresdefault.jpg"
    )
    // Filling the whole preview canvas puts the card at its bottom-right corner. No-op lambdas
    // stand in for the callbacks.
    ColaShortsFloatingSection(
        modifier = Modifier.fillMaxSize(),
        product = product,
        currentSecond = currentSecond,
        onScoreChange = {},
        onFloatingCardClick = {},
        onControllerClick = {},
    )
}
