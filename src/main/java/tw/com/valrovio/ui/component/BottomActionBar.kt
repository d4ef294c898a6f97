/*
 * Draws a bottom bar with three labelled icon buttons on the left and, in the width that remains,
 * either one action button or a pair of side-by-side buttons, depending on which
 * BottomActionBarMode the caller passes. BottomActionBar sets the row padding from the mode and
 * hands the right-hand area to SingleButton or DualButtons. Each icon is drawn by
 * BottomIconButton, which keeps its own ripple radius and scale animation. Every callback, label
 * and enabled flag comes from the caller. The preview functions at the end render each mode
 * variant.
 */
package tw.com.valrovio.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

/**
 * Shared by the single button label and both dual button labels, so all action texts match in size
 * and weight.
 */
private val BottomActionBarButtonTextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.W500,
)

/**
 * isFavorite both picks the favorite icon image and serves as the key that replays its scale
 * animation when it flips. isIconsEnabled turns all three icons on or off together and has no
 * effect on the mode buttons, which use the mode's own flags.
 */
@Composable
fun BottomActionBar(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    isIconsEnabled: Boolean = true,
    mode: BottomActionBarMode,
    onCustomerServiceClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    // Used only to choose the row padding below. The button dispatch checks mode again on its own.
    val isSingle = mode is BottomActionBarMode.Single
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColaColor.White500),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A 1dp full-width divider drawn above the content row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ColaColor.Black500Alpha10),
        )
        // IntrinsicSize.Max makes the row as tall as its tallest child, so the fillMaxHeight
        // children below stretch to the icon column's height. In Single mode, top, end and bottom
        // padding are 0, so the button sits flush against the bar's right edge and fills its full
        // height. In Dual mode, the 14/8/10/8 dp insets leave a margin around both buttons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(
                    start = if (isSingle) 16.dp else 14.dp,
                    top = if (isSingle) 0.dp else 8.dp,
                    end = if (isSingle) 0.dp else 10.dp,
                    bottom = if (isSingle) 0.dp else 8.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The inner spacedBy puts 24dp between icons. The outer row's spacedBy adds another
            // 24dp between this group and the action area.
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BottomIconButton(
                    iconRes = R.drawable.vc_contact_9a56d3,
                    label = stringResource(R.string.sales),
                    enabled = isIconsEnabled,
                    onClick = onCustomerServiceClick,
                )
                // animationStateKey follows isFavorite, so each toggle restarts the icon's effect
                // and plays the pop, while the same recomposition swaps the image.
                BottomIconButton(
                    iconRes = if (isFavorite) R.mipmap.favorite_select else R.mipmap.group_tabbar_heart,
                    label = stringResource(R.string.collection),
                    enabled = isIconsEnabled,
                    animateOnStateChange = true,
                    animationStateKey = isFavorite,
                    onClick = onFavoriteClick,
                )
                BottomIconButton(
                    iconRes = R.drawable.vc_share_9a56d3,
                    label = stringResource(R.string.shares),
                    enabled = isIconsEnabled,
                    onClick = onShareClick,
                )
            }
            // weight(1f) gives this box all the width left after the icon group and the 24dp gap.
            // CenterEnd pushes a narrower single button to the right edge.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                when (mode) {
                    is BottomActionBarMode.Single -> SingleButton(mode)
                    is BottomActionBarMode.Dual -> DualButtons(mode)
                }
            }
        }
    }
}

@Composable
private fun SingleButton(single: BottomActionBarMode.Single) {
    // The type sets the enabled container color only. When single.enabled is false, the Gray400
    // disabled color below replaces it for every type.
    val backgroundColor = when (single.type) {
        SingleModeType.PURPLE -> ColaColor.Purple400
        SingleModeType.GRAY -> ColaColor.Gray500
        SingleModeType.BLUE -> ColaColor.Blue500
    }
    // widthIn(min = 108.dp) keeps short labels on a wide button, and longer labels let it grow.
    // Square corners suit a button that sits flush with the bar edges.
    Button(
        onClick = single.onClick,
        modifier = Modifier
            .widthIn(min = 108.dp)
            .fillMaxHeight(),
        enabled = single.enabled,
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = ColaColor.White500,
            disabledContainerColor = ColaColor.Gray400,
            disabledContentColor = ColaColor.White500,
        ),
    ) {
        Text(
            text = single.text,
            style = BottomActionBarButtonTextStyle,
        )
    }
}

@Composable
private fun DualButtons(dual: BottomActionBarMode.Dual) {
    // Each button gets its own remembered interaction source, so pressing one does not ripple the
    // other, and press state survives recomposition.
    val secondaryInteractionSource = remember { MutableInteractionSource() }
    val primaryInteractionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both boxes use weight(1f), so they split the row width equally after the 8dp spacer.
        // Border and background come before clickable, so the ripple draws over the fill. Padding
        // comes after clickable, so the padded area is tappable too. Enabled state shows a purple
        // outline with purple text on white. Disabled state shows a gray fill, gray border and
        // gray text.
        Box(
            modifier = Modifier
                .weight(1f)
                .border(
                    width = 1.dp,
                    color = if (dual.isSecondaryEnabled) ColaColor.Purple400 else ColaColor.Gray400,
                    shape = RoundedCornerShape(4.dp),
                )
                .background(
                    color = if (dual.isSecondaryEnabled) ColaColor.White500 else ColaColor.Gray300,
                    shape = RoundedCornerShape(4.dp),
                )
                .clickable(
                    interactionSource = secondaryInteractionSource,
                    indication = ripple(bounded = true),
                    enabled = dual.isSecondaryEnabled,
                    onClick = dual.onSecondaryClick,
                )
                .padding(horizontal = 16.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = dual.secondaryText,
                color = if (dual.isSecondaryEnabled) ColaColor.Purple400 else ColaColor.Gray600,
                textAlign = TextAlign.Center,
                style = BottomActionBarButtonTextStyle,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The primary box is a filled button, purple when enabled and Gray400 when disabled. Its
        // text stays white in both states.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = if (dual.isPrimaryEnabled) ColaColor.Purple400 else ColaColor.Gray400,
                    shape = RoundedCornerShape(4.dp),
                )
                .clickable(
                    interactionSource = primaryInteractionSource,
                    indication = ripple(bounded = true),
                    enabled = dual.isPrimaryEnabled,
                    onClick = dual.onPrimaryClick,
                )
                .padding(horizontal = 16.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = dual.primaryText,
                color = ColaColor.White500,
                textAlign = TextAlign.Center,
                style = BottomActionBarButtonTextStyle,
            )
        }
    }
}

/**
 * When animateOnStateChange is false, animationStateKey still restarts the effect but nothing
 * animates. The Column's clickable covers icon and label together.
 */
@Composable
private fun BottomIconButton(
    iconRes: Int,
    label: String,
    enabled: Boolean = true,
    animateOnStateChange: Boolean = false,
    animationStateKey: Boolean = false,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Applied through graphicsLayer, so the pop scales only the drawing and does not change layout
    // or push the label.
    val scale = remember { Animatable(1f) }
    // LaunchedEffect also runs when the button first enters composition. This flag skips the pop
    // on that first run, so it plays only on later key changes.
    var isFirstRender by remember { mutableStateOf(true) }
    // A starting radius used until onSizeChanged reports the real size.
    var rippleRadius by remember { mutableStateOf(20.dp) }
    val density = LocalDensity.current
    // A key change cancels any running animation and restarts this block. snapTo(1f) then resets a
    // scale left mid-animation before the new pop. The pop lasts 280 ms in total: 140 ms up to
    // 1.15 and 140 ms back to 1.
    LaunchedEffect(animationStateKey) {
        if (animateOnStateChange && !isFirstRender) {
            scale.snapTo(1f)
            scale.animateTo(
                targetValue = 1.15f,
                animationSpec = tween(durationMillis = 140),
            )
            scale.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 140),
            )
        }
        // The first run already clears the flag. A later run that is cancelled mid-animation skips
        // this line, which leaves the flag false.
        isFirstRender = false
    }
    // onSizeChanged comes before clickable, so the radius tracks the full column size: half the
    // larger side plus 4dp. For example, a 40×30 px column at density 2 gives 40 px = 20dp, then
    // 20/2 + 4 = 14dp. The ripple is unbounded, so it can spread past the column bounds as a
    // circle.
    Column(
        modifier = Modifier
            .onSizeChanged { size ->
                rippleRadius = with(density) { (maxOf(size.width, size.height).toDp() / 2f) + 4.dp }
            }
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = rippleRadius,
                ),
                enabled = enabled,
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Color.Unspecified keeps the drawable's own colors, so the selected and unselected
        // favorite images show as drawn. The label doubles as the content description.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = label,
            modifier = Modifier
                .size(18.dp)
                .graphicsLayer(
                    scaleX = scale.value,
                    scaleY = scale.value,
                ),
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.height(2.dp))
        // Limited to one line, so a long label ends in an ellipsis instead of making the icon
        // column taller.
        Text(
            text = label,
            color = ColaColor.Gray800,
            fontSize = 10.sp,
            fontWeight = FontWeight.W400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * The previews cover the three single-button colors, including a disabled gray one, plus the dual
 * layout enabled and disabled.
 */
@Preview(showBackground = true)
@Composable
private fun BottomActionBarSinglePurplePreview() {
    BottomActionBar(
        isFavorite = false,
        mode = BottomActionBarMode.Single("報名", SingleModeType.PURPLE),
        onCustomerServiceClick = {},
        onFavoriteClick = {},
        onShareClick = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun BottomActionBarSingleGrayPreview() {
    BottomActionBar(
        isFavorite = false,
        mode = BottomActionBarMode.Single("報名", SingleModeType.GRAY, enabled = false),
        onCustomerServiceClick = {},
        onFavoriteClick = {},
        onShareClick = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun BottomActionBarSingleBluePreview() {
    BottomActionBar(
        isFavorite = false,
        mode = BottomActionBarMode.Single("查看房價", SingleModeType.BLUE),
        onCustomerServiceClick = {},
        onFavoriteClick = {},
        onShareClick = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun BottomActionBarDualEnabledPreview() {
    BottomActionBar(
        isFavorite = false,
        mode = BottomActionBarMode.Dual(
            stringResource(R.string.add_To_Cart),
            stringResource(R.string.to_Buy_Now),
        ),
        onCustomerServiceClick = {},
        onFavoriteClick = {},
        onShareClick = {},
    )
}

/**
 * Both dual flags are off here to preview the gray disabled look of both buttons.
 */
@Preview(showBackground = true)
@Composable
private fun BottomActionBarDualDisabledPreview() {
    BottomActionBar(
        isFavorite = false,
        mode = BottomActionBarMode.Dual(
            stringResource(R.string.add_To_Cart),
            stringResource(R.string.to_Buy_Now),
            isPrimaryEnabled = false,
            isSecondaryEnabled = false,
        ),
        onCustomerServiceClick = {},
        onFavoriteClick = {},
        onShareClick = {},
    )
}
