/*
 * Shows a price as one row of three texts, 4dp apart and vertically centred: the
 * R.string.money_of_unit resource, the caller's price string at 14sp semibold, and the R.string.up
 * resource, all in the theme's dark marketOrange text color.
 */
package tw.com.valrovio.core.ui.component.ad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.core.ui.R
import tw.com.valrovio.core.ui.theme.AppTheme

@Composable
fun CardPrice(
    modifier: Modifier = Modifier,
    price: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two resource texts use 10sp normal weight so the larger price stands out between
        // them.
        Text(
            text = stringResource(R.string.money_of_unit),
            style = TextStyle(color = AppTheme.colorScheme.text.marketOrange.dark, fontSize = 10.sp, fontWeight = FontWeight.Normal)
        )
        // The price is shown exactly as passed, so any digit grouping, such as the preview's
        // 9,999, must already be in the string.
        Text(
            text = price,
            style = TextStyle(color = AppTheme.colorScheme.text.marketOrange.dark, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        )
        Text(
            text = stringResource(R.string.up),
            style = TextStyle(color = AppTheme.colorScheme.text.marketOrange.dark, fontSize = 10.sp, fontWeight = FontWeight.Normal)
        )
    }
}

@Preview
@Composable
private fun CardPricePreview() {
    CardPrice(price = "9,999")
}
