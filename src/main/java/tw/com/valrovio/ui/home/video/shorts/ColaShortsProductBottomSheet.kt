/*
 * Shows a modal bottom sheet listing the products tied to a short video: a grey title box, a card
 * list capped in height, and a close bar. ColaShortsProductBottomSheet hosts
 * ColaShortsProductBottomSheetContent, which hands the ui state to the title and list and passes
 * both callbacks down unchanged. Each card measures its text column before its image, so both
 * share one height that never falls below a minimum derived from the font sizes. Nothing here
 * holds state: the cards come only from ColaShortsProductBottomSheetUiState, and taps are reported
 * to the caller.
 */
package tw.com.valrovio.ui.home.video.shorts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import tw.com.valrovio.R
import tw.com.valrovio.api.response.home.ColaShortsProduct
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.text.PriceFontSize
import tw.com.valrovio.ui.component.text.PriceMode
import tw.com.valrovio.ui.component.text.PriceText
import tw.com.valrovio.ui.common.SuffixColor

/**
 * Opens straight to full height with no drag handle and with gestures off, so the sheet cannot be
 * swiped away; it closes through onDismissRequest, either from a scrim tap or back press, or from
 * the close bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColaShortsProductBottomSheet(
    uiState: ColaShortsProductBottomSheetUiState,
    onDismissRequest: () -> Unit,
    onCardClick: (ColaShortsProduct) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        sheetGesturesEnabled = false,
        containerColor = Color.White,
        dragHandle = null
    ) {
        ColaShortsProductBottomSheetContent(
            uiState = uiState,
            onDismissRequest = onDismissRequest,
            onCardClick = onCardClick
        )
    }

}

/**
 * Public and free of the sheet container, so it can be drawn on its own, as the preview below
 * does.
 */
@Composable
fun ColaShortsProductBottomSheetContent(
    uiState: ColaShortsProductBottomSheetUiState,
    onDismissRequest: () -> Unit,
    onCardClick: (ColaShortsProduct) -> Unit
) {
    // Clip comes before background so the white fill follows the rounded top corners instead of
    // painting square ones.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(
                RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp
                )
            ).background(
                color = ColaColor.White500
            )

    ) {
        // The first padding is the outer margin, so the grey background covers only the inset
        // area, and the trailing 12dp padding spaces the text inside that box.
        ProductTitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(
                    color = ColaColor.Gray100,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(12.dp),
            title = uiState.title
        )
        // Caps the list at 350dp so that extra cards scroll, while a short list lets the sheet
        // shrink because the parent column wraps its content.
        ProductList(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 350.dp),
            uiState = uiState,
            onCardClick = onCardClick
        )
        CloseButton(onDismissRequest = onDismissRequest)
    }
}

@Composable
private fun ProductTitle(
    modifier: Modifier,
    title: String
) {
    Box(
        modifier = modifier
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 14.sp,
                fontWeight = FontWeight(400)
            )
        )
    }
}

@Composable
private fun ProductList(
    modifier: Modifier,
    uiState: ColaShortsProductBottomSheetUiState,
    onCardClick: (ColaShortsProduct) -> Unit
) {
    Box(
        modifier = modifier
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 24.dp
            ),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // The lambda captures cardState, so the caller gets back the exact product that was
            // tapped. With an empty cardList only the 24dp top and bottom content padding remains.
            items(uiState.cardList) { cardState ->
                ProductCard(
                    cardState = cardState,
                    onCardClick = {
                        onCardClick(cardState)
                    }
                )
            }
        }
    }
}

@Composable
private fun ProductCard(
    cardState: ColaShortsProduct,
    onCardClick: () -> Unit,
) {
    // One spacing value serves both as the gap between text lines and as the gap between the image
    // and the text column.
    val textSpacing = 8.dp
    val minCardHeight = rememberMinProductCardHeight(textSpacing)
    val density = LocalDensity.current

    // The text is measured first so the image can take the resulting card height.
    SubcomposeLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = onCardClick
            ),
    ) { constraints ->
        val spacingPx = with(density) { textSpacing.roundToPx() }
        // The Dp sizes become whole pixels with roundToPx, so the later width arithmetic stays in
        // integers.
        val imageWidthPx = with(density) { ColaShortsProductBottomSheetDimensions.IMAGE_WIDTH.roundToPx() }
        val minCardHeightPx = with(density) { minCardHeight.roundToPx() }
        // The text gets whatever width the image and gap leave. For example, maxWidth 360px, image
        // 100px and spacing 21px give 239px; the value is floored at 0 when the parent is
        // narrower.
        val contentMaxWidth = (constraints.maxWidth - imageWidthPx - spacingPx).coerceAtLeast(0)
        // Keeps the parent's maxHeight but drops minHeight to 0, so the text column may be shorter
        // than the card.
        val contentConstraints = constraints.copy(
            minWidth = 0,
            maxWidth = contentMaxWidth,
            minHeight = 0
        )
        // The "content" and "image" slot ids must differ because each one keys its own
        // subcomposition; first() takes the single root layout that each slot emits.
        val contentPlaceable = subcompose("content") {
            ProductCardContent(
                name = cardState.name,
                subtitle = cardState.subtitle,
                price = cardState.price,
                spacing = textSpacing
            )
        }.first().measure(contentConstraints)

        // The card is the taller of the minimum and the measured text. With a 120px minimum, text
        // of 150px gives 150 and text of 90px gives 120.
        val cardHeightPx = maxOf(minCardHeightPx, contentPlaceable.height)
        // Fixed width plus an exact height means fillMaxHeight stretches the image to the card
        // height, and Crop fills that box.
        val imageConstraints = Constraints.fixedWidth(imageWidthPx).copy(
            minHeight = cardHeightPx,
            maxHeight = cardHeightPx
        )
        val imagePlaceable = subcompose("image") {
            ProductCardImage(
                cardState = cardState,
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(4.dp))
            )
        }.first().measure(imageConstraints)

        // Inside the list the width is bounded, so the card spans it fully; the sum below applies
        // only when the parent puts no limit on width.
        val layoutWidth = if (constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            imageWidthPx + spacingPx + contentPlaceable.width
        }

        // The image sits at the left edge, and the text starts after the image and the gap,
        // aligned to the top.
        layout(layoutWidth, cardHeightPx) {
            imagePlaceable.place(x = 0, y = 0)
            contentPlaceable.place(x = imageWidthPx + spacingPx, y = 0)
        }
    }
}

@Composable
private fun ProductCardImage(
    cardState: ColaShortsProduct,
    modifier: Modifier
) {
    // Only an empty url uses the bundled placeholder image; a blank but non-empty url is still
    // passed to Coil's AsyncImage.
    if (cardState.url.isEmpty()) {
        Image(
            painter = painterResource(R.mipmap.schedule_default_small),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    } else {
        AsyncImage(
            model = cardState.url,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Converts sp with the current density and font scale, so a larger system font raises the minimum.
 * At font scale 1 with 8dp spacing this is 14 + 12 + 16 = 42dp plus the LARGE price size. Nothing
 * is cached: it is recomputed on every call.
 */
@Composable
private fun rememberMinProductCardHeight(spacing: Dp): Dp {
    val density = LocalDensity.current
    return with(density) {
        14.sp.toDp() +
                12.sp.toDp() +
                PriceFontSize.LARGE.size.toDp() +
                spacing * 2
    }
}

@Composable
private fun ProductCardContent(
    name: String,
    subtitle: String,
    price: String,
    spacing: Dp
) {
    // spacedBy adds gaps only between the children that are present.
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        Text(
            text = name,
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 14.sp,
                fontWeight = FontWeight(500)
            ),
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )
        // A blank subtitle is left out entirely, so no extra gap appears where it would have been.
        if (subtitle.isNotBlank()) {
            Text(
                text = subtitle,
                style = TextStyle(
                    color = ColaColor.Gray700,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400)
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The price is hidden when it is blank or exactly the string "0". Other zero forms, such
        // as "0.0", still show.
        if (price.isNotBlank() && price != "0") {
            // The full-width box with BottomEnd alignment pushes the price to the right edge of
            // the text column.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.BottomEnd
            ) {
                PriceText(
                    price = price,
                    mode = PriceMode.SYMBOL_AND_SUFFIX,
                    fontSize = PriceFontSize.LARGE,
                    suffixColor = SuffixColor.ORANGE
                )
            }
        }
    }
}

@Composable
private fun CloseButton(
    onDismissRequest: () -> Unit
) {
    // clickable comes before background and padding, so the whole bar, padding included, takes the
    // tap; a null indication means no ripple appears.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = onDismissRequest
            )
            .background(ColaColor.Blue500)
            .padding(vertical = 10.dp)
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = stringResource(R.string.close),
            style = TextStyle(
                color = ColaColor.White500,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Right
            )
        )
    }
}

/**
 * Sample product for the preview; its fields are passed in order, and only the name and two text
 * fields hold content.
 */
private val mockColaShortsProduct = ColaShortsProduct(
    "峇里雙星、六人成行～藍夢島住乙晚、最美貝妮達島、小婆羅浮屠塔、兩晚五星酒店五日",
    "",
    "",
    "",
    "副標副標副標副標副標副標副標",
    "",
    "",
    "1,000"
)

/**
 * The first card copies the sample with a shorter name, so names of different lengths appear side
 * by side.
 */
private val mockColaShortsProductBottomSheetUiState = ColaShortsProductBottomSheetUiState(
    title = "#峇里島 不只是一座度假島嶼豐富的文化、自然景觀、戶外活動...萬種風情榮登2025旅行者之選No.2這區只出現完整標題的文字只出現完整標題",
    cardList = listOf(
        mockColaShortsProduct.copy(name = "峇里雙星、六人成行"),
        mockColaShortsProduct,
        mockColaShortsProduct,
        mockColaShortsProduct,
        mockColaShortsProduct,
        mockColaShortsProduct,
    )
)

/**
 * Places the content at the bottom of a full-size box to mimic where the sheet sits, without
 * opening a real modal window.
 */
@Composable
private fun ColaShortsProductBottomSheetPreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        ColaShortsProductBottomSheetContent(
            uiState = mockColaShortsProductBottomSheetUiState,
            onDismissRequest = {},
            onCardClick = {}
        )
    }
}
