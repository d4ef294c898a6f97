/*
 * Renders a price as a bottom-aligned row: an optional small "$" symbol, the formatted amount in
 * bold accent color, and an optional small "起" suffix whose color comes from SuffixColor. The mode
 * decides which accessories appear and, to match, which sides of the amount get padding. The three
 * previews run PriceText on each sample string from PriceTextPreviewParameterProvider.
 */
package tw.com.valrovio.ui.component.text

import android.icu.text.DecimalFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.common.SuffixColor

private val PRICE_HORIZONTAL_PADDING = 4.dp

private val PRICE_ACCESSORY_FONT_SIZE = 10.sp

private val PRICE_ACCENT_COLOR = ColaColor.Orange500

@Composable
fun PriceText(
    modifier: Modifier = Modifier,
    price: String = "-",
    mode: PriceMode = PriceMode.NORMAL,
    fontSize: PriceFontSize = PriceFontSize.MEDIUM,
    suffixColor: SuffixColor = SuffixColor.ORANGE,
) {
    // "-" is shown as is; anything else is reformatted with thousands separators (unparsable input becomes 0)
    val displayPrice = remember(price) {
        // Keying remember on price means the string is parsed and formatted again only when the
        // price argument changes.
        if (price == "-") {
            price
        } else {
            // Commas are stripped first so already-formatted input still parses, e.g. "8,888"
            // becomes 8888; decimals or values beyond Int range make toIntOrNull return null and
            // so show 0.
            val myPrice = price.replace(",", "").toIntOrNull() ?: 0
            // The "#,###" pattern groups by thousands with the default locale's grouping symbol,
            // so 8888 formats as "8,888" and 0 as "0".
            val df = DecimalFormat("#,###")
            df.format(myPrice)
        }
    }

    // Only the suffix uses this color; the symbol and the amount always use PRICE_ACCENT_COLOR.
    val suffixTextColor = when (suffixColor) {
        SuffixColor.ORANGE -> colorResource(R.color.orange_500)
        SuffixColor.GRAY -> colorResource(R.color.gray_800)
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        if (
            mode == PriceMode.SYMBOL
            || mode == PriceMode.SYMBOL_AND_SUFFIX
        ) {
            // alignByBaseline lines the 10sp accessories up with the larger amount's text baseline
            // rather than the row's bottom edge.
            Text(
                text = "$",
                modifier = Modifier.alignByBaseline(),
                color = PRICE_ACCENT_COLOR,
                fontSize = PRICE_ACCESSORY_FONT_SIZE,
                fontWeight = FontWeight(400),
            )
        }

        // Padding goes only on sides that have an accessory: SYMBOL pads the start by 4dp, SUFFIX
        // pads the end, SYMBOL_AND_SUFFIX pads both and NORMAL neither.
        Text(
            text = displayPrice,
            modifier = Modifier
                .alignByBaseline()
                .padding(
                    start = if (
                        mode == PriceMode.SYMBOL
                        || mode == PriceMode.SYMBOL_AND_SUFFIX
                    ) {
                        PRICE_HORIZONTAL_PADDING
                    } else {
                        0.dp
                    },
                    end = if (
                        mode == PriceMode.SUFFIX
                        || mode == PriceMode.SYMBOL_AND_SUFFIX
                    ) {
                        PRICE_HORIZONTAL_PADDING
                    } else {
                        0.dp
                    },
                ),
            color = PRICE_ACCENT_COLOR,
            fontSize = fontSize.size,
            fontWeight = FontWeight(600),
        )

        if (
            mode == PriceMode.SUFFIX
            || mode == PriceMode.SYMBOL_AND_SUFFIX
        ) {
            Text(
                text = "起",
                modifier = Modifier.alignByBaseline(),
                color = suffixTextColor,
                fontSize = PRICE_ACCESSORY_FONT_SIZE,
                fontWeight = FontWeight(400),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PriceTextNormalPreview(@PreviewParameter(PriceTextPreviewParameterProvider::class) price: String) {
    // In NORMAL mode the suffix is never drawn, so the GRAY suffix color has no visible effect in
    // this preview.
    PriceText(price = price, suffixColor = SuffixColor.GRAY)
}

@Preview(showBackground = true)
@Composable
fun PriceTextSymbolPreview(@PreviewParameter(PriceTextPreviewParameterProvider::class) price: String) {
    PriceText(price = price, mode = PriceMode.SYMBOL, suffixColor = SuffixColor.GRAY)
}

@Preview(showBackground = true)
@Composable
fun PriceTextOrangeSuffixPreview(@PreviewParameter(PriceTextPreviewParameterProvider::class) price: String) {
    PriceText(price = price, mode = PriceMode.SYMBOL_AND_SUFFIX, suffixColor = SuffixColor.ORANGE)
}
