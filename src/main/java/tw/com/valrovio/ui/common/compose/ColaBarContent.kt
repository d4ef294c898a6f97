/*
 * Lays out a title bar inside a ConstraintLayout, with a one-line title, an optional icon after it
 * and a one-line subtitle below. Title and subtitle form a packed vertical chain, and the icon is
 * attached to the title's box. After each composition a snapshot of the scope's constraints goes
 * to the start and end states or to the channel.
 */
package tw.com.valrovio.ui.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import tw.com.valrovio.core.ui.theme.AppTheme

@Composable
internal fun ConstraintLayoutScope.ColaBarContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    titleIcon: Painter?,
    title: String?,
    titleColor: Color,
    titleInteractionSource: MutableInteractionSource,
    subtitle: String?,
    subtitleColor: Color,
) {
    contentTracker.value = Unit
    // Only an Unknown source is replaced, so a source that was set before is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears the scope's earlier declarations so that each pass declares its constraints afresh.
    reset()
    // The same three references are kept across recompositions, so the constraints keep pointing
    // at the same ids.
    val (ibTitle, tvTitle, ibTitleIcon) = remember { createRefs() }
    // A packed chain keeps the title and subtitle next to each other and centres them as one group
    // between the parent's top and bottom.
    createVerticalChain(
        ibTitle,
        tvTitle,
        chainStyle = ChainStyle.Packed,
    )
    Box(
        Modifier.constrainAs(ibTitle) {
            top.linkTo(parent.top)
            bottom.linkTo(tvTitle.top)
            this.start.linkTo(parent.start)
            this.end.linkTo(parent.end)
            // The box wraps its text but can shrink within its links, so a long title is cut off
            // with an ellipsis.
            width = Dimension.preferredWrapContent
        },
        contentAlignment = Alignment.TopStart
    ) {
        title?.let {
            Text(
                it,
                style = AppTheme.typography.display03Medium.copy(color = titleColor),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
    // With no painter, ibTitleIcon is never constrained and nothing follows the title.
    titleIcon?.let {
        Image(
            painter = it,
            contentDescription = "",
            modifier = Modifier
                .padding(start = 4.dp)
                .constrainAs(ibTitleIcon) {
                    // Placed after the title and centred on the title box's height.
                    this.start.linkTo(ibTitle.end)
                    top.linkTo(ibTitle.top)
                    bottom.linkTo(ibTitle.bottom)
                }
                .indication(titleInteractionSource, ripple(bounded = false)),
        )
    }
    Box(
        modifier = Modifier.constrainAs(tvTitle) {
            top.linkTo(ibTitle.bottom)
            bottom.linkTo(parent.bottom)
            // Aligns the subtitle's start with the title's start.
            this.start.linkTo(ibTitle.start)
        },
        contentAlignment = Alignment.TopStart
    ) {
        subtitle?.let {
            Text(
                it,
                style = AppTheme.typography.title06Regular.copy(color = subtitleColor),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
    // Seed both states on the first pass; afterwards push every new constraint set to the channel
    SideEffect {
        val set = RawConstraintSet(containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend, so it can be called from the non-suspending SideEffect
            // block.
            channel.trySend(set)
        } else {
            start.value = set
            // Both states then hold the same set.
            end.value = start.value
        }
    }
}
