/*
 * Draws a one-row search bar with a back icon, a tappable search field and an optional trailing
 * icon. The field holds no text input; tapping it only reports the tap through onFieldClick.
 * SearchField picks one of three layouts from whether startText and endText are empty. infoText
 * and secondaryIcon reach the screen only in the layout used when both texts are filled.
 */
package tw.com.valrovio.ui.component.bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

/**
 * Children sit left to right in the order written, 8dp apart. The field is the only child given
 * weight, so it takes whatever width the back icon and trailing icon leave.
 */
@Composable
fun BasicColaSearchViewBar(
    modifier: Modifier = Modifier,
    trailingIcon: Painter? = null,
    onBackClick: () -> Unit,
    onTrailingClick: (() -> Unit)? = null,
    startText: String? = null,
    endText: String? = null,
    hint: String,
    infoText: String? = null,
    secondaryIcon: Painter? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onFieldClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(ColaSearchViewBarDefaults.height)
            .background(ColaColor.White500)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Always shown; onBackClick is the only way to act on it.
        NavigationIcon(onClick = onBackClick)

        SearchField(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            startText = startText,
            endText = endText,
            hint = hint,
            infoText = infoText,
            secondaryIcon = secondaryIcon,
            onSecondaryClick = onSecondaryClick,
            onClick = onFieldClick,
        )

        // Whether the trailing icon shows depends only on trailingIcon. If trailingIcon is set but
        // onTrailingClick is null, the icon still ripples on tap but does nothing.
        trailingIcon?.let {
            TrailingIcon(painter = it, onClick = { onTrailingClick?.invoke() })
        }
    }
}

/**
 * The whole field, padding included, is one click target because clickable comes before padding in
 * the chain. clip comes first so the ripple stays inside fieldShape; border and background are
 * drawn with the same shape.
 */
@Composable
private fun SearchField(
    modifier: Modifier,
    startText: String?,
    endText: String?,
    hint: String,
    infoText: String?,
    secondaryIcon: Painter?,
    onSecondaryClick: (() -> Unit)?,
    onClick: () -> Unit,
) {
    // A null string and "" count alike here. bothEmpty and bothFilled can never both be true, so
    // the else branch below covers exactly one side filled.
    val bothEmpty = startText.isNullOrEmpty() && endText.isNullOrEmpty()
    val bothFilled = !startText.isNullOrEmpty() && !endText.isNullOrEmpty()

    Row(
        modifier = modifier
            .clip(ColaSearchViewBarDefaults.fieldShape)
            .border(0.5.dp, ColaColor.Gray400, ColaSearchViewBarDefaults.fieldShape)
            .background(ColaColor.Gray100, ColaSearchViewBarDefaults.fieldShape)
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onClick
            )
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 10dp leading icon. Each content branch below is weighted, so the text fills the
        // rest of the row after it.
        Icon(
            painter = painterResource(R.drawable.vc_tour_group_searching),
            contentDescription = null,
            modifier = Modifier.size(10.dp),
            tint = ColaColor.Purple400,
        )
        when {
            bothEmpty -> HintContent(Modifier.weight(1f), hint = hint)
            // Only this branch passes on infoText, secondaryIcon and onSecondaryClick. With one
            // text or none, those arguments are dropped.
            bothFilled -> DoubleTextContent(
                Modifier.weight(1f),
                startText = startText,
                endText = endText,
                infoText = infoText,
                secondaryIcon = secondaryIcon,
                onSecondaryClick = onSecondaryClick,
            )

            else -> SingleTextContent(
                Modifier.weight(1f),
                text = startText.orEmpty().ifEmpty { endText.orEmpty() },
            )
        }
    }
}

/**
 * Placeholder drawn in the lighter Gray600, cut to one line with an ellipsis.
 */
@Composable
private fun HintContent(
    modifier: Modifier,
    hint: String,
) {
    Text(
        text = hint,
        modifier = modifier,
        style = TextStyle(
            color = ColaColor.Gray600,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Same style as HintContent except for the darker Gray800, which tells entered text apart from the
 * hint.
 */
@Composable
private fun SingleTextContent(
    modifier: Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = ColaColor.Gray800,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Splits the width between the weighted pair of texts and the trailing part. The trailing part
 * takes its own width first.
 */
@Composable
private fun DoubleTextContent(
    modifier: Modifier,
    startText: String,
    endText: String,
    infoText: String?,
    secondaryIcon: Painter?,
    onSecondaryClick: (() -> Unit)?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DoubleText(
            modifier = Modifier.weight(1f),
            startText = startText,
            endText = endText,
        )
        // Wraps the nullable callback in a non-null lambda. A missing handler becomes a no-op
        // instead of a null check further down.
        DoubleTextTrailingContent(
            infoText = infoText,
            secondaryIcon = secondaryIcon,
            onSecondaryClick = { onSecondaryClick?.invoke() },
        )
    }
}

/**
 * Draws start text, arrow image, end text in a row 8dp apart. These two Text calls set no maxLines
 * or overflow, unlike the single-line texts elsewhere in the file.
 */
@Composable
private fun DoubleText(
    modifier: Modifier,
    startText: String,
    endText: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = startText,
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
            )
        )
        Image(
            painter = painterResource(R.drawable.vc_search_bar_arrow),
            contentDescription = null,
        )
        Text(
            text = endText,
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
            )
        )
    }
}

/**
 * Adds a divider and a fixed-width slot after the two texts. The fixed width keeps the divider in
 * the same place however long infoText is.
 */
@Composable
private fun DoubleTextTrailingContent(
    infoText: String?,
    secondaryIcon: Painter?,
    onSecondaryClick: () -> Unit,
) {
    // Returning early emits nothing at all, not even the divider, so an empty trailing part leaves
    // no gap in the parent row.
    if (infoText.isNullOrEmpty() && secondaryIcon == null) return

    VerticalDivider(
        modifier = Modifier.padding(vertical = 6.dp),
        color = ColaColor.Gray400,
    )

    Box(
        modifier = Modifier.width(ColaSearchViewBarDefaults.fieldInfoWidth),
        contentAlignment = Alignment.CenterStart,
    ) {
        // infoText wins. If both infoText and secondaryIcon are given, the icon is not drawn and
        // onSecondaryClick can never fire.
        when {
            !infoText.isNullOrEmpty() -> {
                Text(
                    text = infoText,
                    style = TextStyle(
                        color = ColaColor.Gray800,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400)
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            secondaryIcon != null -> {
                // Only this icon is clickable inside the field. Its unbounded ripple spreads past
                // the 14dp size.
                Icon(
                    painter = secondaryIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .clickable(
                            interactionSource = null,
                            indication = ripple(bounded = false),
                            onClick = onSecondaryClick
                        ),
                    tint = ColaColor.Purple400,
                )
            }
        }
    }
}

/**
 * Takes its drawable from the tw.com.valrovio.core.ui module's R rather than the app's R imported
 * above.
 */
@Composable
private fun NavigationIcon(onClick: () -> Unit) {
    Icon(
        painter = painterResource(tw.com.valrovio.core.ui.R.drawable.vc_arrow_back_purple),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .clickable(
                interactionSource = null,
                indication = ripple(bounded = false),
                onClick = onClick
            ),
        tint = ColaColor.Purple400,
    )
}

/**
 * Same 20dp size, unbounded ripple and Purple400 tint as NavigationIcon, but the painter comes
 * from the caller.
 */
@Composable
private fun TrailingIcon(
    painter: Painter,
    onClick: () -> Unit,
) {
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .clickable(
                interactionSource = null,
                indication = ripple(bounded = false),
                onClick = onClick
            ),
        tint = ColaColor.Purple400,
    )
}
