/*
 * Draws a bottom price bar: a price summary on the left and a fixed-width action button on the
 * right, with previews of each variant. PriceBar picks the button fill from
 * PriceBarButtonColorType and blocks button taps for the Disabled type. It hands the price fields
 * to PriceDetailArea, which stacks the hint above the amount and can show a rotating arrow row.
 * The caller owns the expanded state: the bar only reports taps through onPriceDetailClick and
 * draws whatever isPriceDetailExpanded it is given.
 */
package tw.com.valrovio.core.ui.component.bar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tw.com.valrovio.core.ui.R
import tw.com.valrovio.core.ui.theme.AppTheme

@Composable
fun PriceBar(
    modifier: Modifier = Modifier,
    priceHint: String,
    price: String,
    showPriceDetail: Boolean = true,
    isPriceDetailExpanded: Boolean,
    onPriceDetailClick: () -> Unit = {},
    buttonText: String,
    buttonType: PriceBarButtonColorType,
    onButtonClick: () -> Unit
) {
    val colorScheme = AppTheme.colorScheme
    // This when is used as an expression, so it must cover every PriceBarButtonColorType value.
    // Adding a new type therefore needs a branch here before the code compiles.
    val buttonColor = when (buttonType) {
        PriceBarButtonColorType.BrandPrimary -> colorScheme.surface.brandPrimary.base
        PriceBarButtonColorType.BrandSecondary -> colorScheme.surface.brandSecondary.base
        PriceBarButtonColorType.Disabled -> colorScheme.surface.state.disabled
    }

    // height(IntrinsicSize.Min) sizes the row to its content's minimum intrinsic height. Without
    // it, the button's fillMaxHeight would stretch to all the height the parent offers instead of
    // matching the price column.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(colorScheme.surface.neutral.white)
            .drawBehind {
                // This draws a 1dp line at y = 0 across the full width, at 10% black, as a top
                // divider. Because drawBehind comes after background in the chain, the line is
                // painted over the white fill rather than hidden by it.
                drawLine(
                    color = Color.Black.copy(alpha = 0.1f),
                    start = Offset.Zero,
                    end = Offset(size.width, 0f),
                    strokeWidth = 1.dp.toPx()
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this area all the width left after the 108dp button. When
        // showPriceDetail is false, clickable is disabled, so taps neither call onPriceDetailClick
        // nor show a ripple.
        PriceDetailArea(
            modifier = Modifier
                .weight(1f)
                .clickable(enabled = showPriceDetail) { onPriceDetailClick() },
            priceHint = priceHint,
            price = price,
            showPriceDetail = showPriceDetail,
            isExpanded = isPriceDetailExpanded
        )
        // The button keeps a fixed 108dp width and takes the row's height. Its click is enabled
        // only when buttonType is not Disabled, so the Disabled type both changes the fill and
        // blocks onButtonClick.
        Box(
            modifier = Modifier
                .width(108.dp)
                .fillMaxHeight()
                .background(buttonColor)
                .clickable(enabled = buttonType != PriceBarButtonColorType.Disabled) {
                    onButtonClick()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = buttonText,
                color = colorScheme.text.neutral.white,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.label02Medium
            )
        }
    }
}

@Composable
private fun PriceDetailArea(
    modifier: Modifier = Modifier,
    priceHint: String,
    price: String,
    showPriceDetail: Boolean,
    isExpanded: Boolean
) {
    val colorScheme = AppTheme.colorScheme
    // The rotation eases between 0 and 180 degrees over 200ms whenever isExpanded flips. On first
    // composition it starts at its target without animating, so a bar created already expanded
    // shows the arrow turned half a turn straight away.
    val arrowRotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        animationSpec = tween(200),
        label = "priceDetailArrowRotation"
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The hint and price column is pinned to the top-start corner of the shared Box. The
        // detail row below is pinned to the bottom-end corner of the same Box, so the two are
        // placed independently rather than stacked in one layout.
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 14.dp, top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = priceHint,
                color = colorScheme.text.neutral.bodyMid,
                style = AppTheme.typography.body06Regular,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.money_of_unit),
                    color = colorScheme.text.marketOrange.dark,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.body05Regular,
                )
                Text(
                    text = price,
                    color = colorScheme.text.marketOrange.dark,
                    style = AppTheme.typography.number03Semibold
                )
            }
        }
        // When this flag is false, the detail row is not composed at all, which matches the
        // disabled click on the area in PriceBar.
        if (showPriceDetail) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 14.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.price_detail),
                    color = colorScheme.text.brandPrimary.dark,
                    style = AppTheme.typography.label03Regular,
                )
                // The null contentDescription leaves the arrow out of accessibility. Applying the
                // rotation through graphicsLayer turns only the drawing, so the icon's 16dp layout
                // slot stays the same while it animates.
                Image(
                    painter = painterResource(R.drawable.ic_up_16),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .graphicsLayer(rotationZ = arrowRotation)
                )
            }
        }
    }
}

@Preview
@Composable
private fun PriceBarBrandPrimaryPreview() {
    PriceBarPreviewContent(buttonType = PriceBarButtonColorType.BrandPrimary)
}

@Preview
@Composable
private fun PriceBarBrandSecondaryPreview() {
    PriceBarPreviewContent(buttonType = PriceBarButtonColorType.BrandSecondary)
}

@Preview
@Composable
private fun PriceBarDisabledPreview() {
    PriceBarPreviewContent(buttonType = PriceBarButtonColorType.Disabled)
}

@Preview
@Composable
private fun PriceBarWithoutPriceDetailPreview() {
    PriceBarPreviewContent(
        buttonType = PriceBarButtonColorType.BrandPrimary,
        showPriceDetail = false
    )
}

/**
 * This shared preview wrapper fixes the sample hint, price and button text. It always passes
 * isPriceDetailExpanded = false, so every preview shows the arrow at zero rotation.
 */
@Composable
private fun PriceBarPreviewContent(
    buttonType: PriceBarButtonColorType,
    showPriceDetail: Boolean = true
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.surface.neutral.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PriceBar(
            priceHint = "機＋酒含稅總計",
            price = "86,000",
            showPriceDetail = showPriceDetail,
            isPriceDetailExpanded = false,
            buttonText = "訂購",
            buttonType = buttonType,
            onButtonClick = {}
        )
    }
}
