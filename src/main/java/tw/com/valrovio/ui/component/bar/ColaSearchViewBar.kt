/*
 * Defines three overloads of a search bar composable. Each one forwards its arguments to
 * BasicColaSearchViewBar and differs only in which optional parts it exposes: an info line, a
 * secondary icon with its click handler, or a hint. Any parameter an overload does not take is
 * left to BasicColaSearchViewBar's own defaults. The private preview stacks five variants in a
 * column so they can be compared side by side.
 */
package tw.com.valrovio.ui.component.bar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tw.com.valrovio.core.ui.R

/**
 * Takes start and end texts plus an info line, and always passes an empty hint. No secondary icon
 * or secondary click handler is forwarded, so this form has no secondary action.
 */
@Composable
fun ColaSearchViewBar(
    modifier: Modifier = Modifier,
    startText: String? = null,
    endText: String? = null,
    infoText: String? = null,
    trailingIcon: Painter? = null,
    onBackClick: () -> Unit,
    onFieldClick: () -> Unit,
    onTrailingClick: (() -> Unit)? = null,
) = BasicColaSearchViewBar(
    modifier = modifier,
    trailingIcon = trailingIcon,
    onBackClick = onBackClick,
    onTrailingClick = onTrailingClick,
    startText = startText,
    endText = endText,
    hint = "",
    infoText = infoText,
    onFieldClick = onFieldClick
)

/**
 * Mirrors the first overload but swaps the info line for a secondary icon and its click callback.
 * infoText is not forwarded here.
 */
@Composable
fun ColaSearchViewBar(
    modifier: Modifier = Modifier,
    startText: String? = null,
    endText: String? = null,
    secondaryIcon: Painter? = null,
    trailingIcon: Painter? = null,
    onBackClick: () -> Unit,
    onFieldClick: () -> Unit,
    onTrailingClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
) = BasicColaSearchViewBar(
    modifier = modifier,
    trailingIcon = trailingIcon,
    onBackClick = onBackClick,
    onTrailingClick = onTrailingClick,
    startText = startText,
    endText = endText,
    hint = "",
    secondaryIcon = secondaryIcon,
    onSecondaryClick = onSecondaryClick,
    onFieldClick = onFieldClick
)

/**
 * Hint-only form: hint is required, and start, end and info texts are never forwarded, so they
 * fall back to BasicColaSearchViewBar's defaults.
 */
@Composable
fun ColaSearchViewBar(
    modifier: Modifier = Modifier,
    hint: String,
    trailingIcon: Painter? = null,
    onBackClick: () -> Unit,
    onFieldClick: () -> Unit,
    onTrailingClick: (() -> Unit)? = null,
) = BasicColaSearchViewBar(
    modifier = modifier,
    trailingIcon = trailingIcon,
    onBackClick = onBackClick,
    onTrailingClick = onTrailingClick,
    hint = hint,
    onFieldClick = onFieldClick
)

@Preview
@Composable
private fun ColaSearchViewBarPreview() {
    // painterResource may only be called during composition, so both icons are loaded once here
    // and shared by every bar in the preview.
    val trailingIcon = painterResource(id = R.drawable.vc_filter_sort_purple)
    val secondaryIcon = painterResource(id = R.drawable.vc_calendar_date_range)

    // Spacing of 12 dp keeps the stacked variants visually separate.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses infoText, which selects the first overload.
        ColaSearchViewBar(
            startText = "台北",
            endText = "日本",
            infoText = "12/20-12/28",
            trailingIcon = trailingIcon,
            onBackClick = { },
            onFieldClick = { },
            onTrailingClick = { }
        )
        // The named secondaryIcon and onSecondaryClick arguments select the second overload.
        ColaSearchViewBar(
            startText = "台北",
            endText = "日本",
            secondaryIcon = secondaryIcon,
            trailingIcon = trailingIcon,
            onBackClick = { },
            onFieldClick = { },
            onTrailingClick = { },
            onSecondaryClick = { }
        )
        // Gives a start text with no end text, alongside both icons.
        ColaSearchViewBar(
            startText = "迪士尼",
            secondaryIcon = secondaryIcon,
            trailingIcon = trailingIcon,
            onBackClick = { },
            onFieldClick = { },
            onTrailingClick = { },
            onSecondaryClick = { }
        )
        // Supplies a start text much longer than a typical place name.
        ColaSearchViewBar(
            startText = "Search例如想去哪呢？這種文字這種文字這種文字這種文字",
            trailingIcon = trailingIcon,
            onBackClick = { },
            onFieldClick = { },
            onTrailingClick = { }
        )
        // Passes the same long string as a hint through the third overload, for comparison with
        // the start-text bar above.
        ColaSearchViewBar(
            hint = "Search例如想去哪呢？這種文字這種文字這種文字這種文字",
            trailingIcon = trailingIcon,
            onBackClick = { },
            onFieldClick = { },
            onTrailingClick = { }
        )
    }
}
