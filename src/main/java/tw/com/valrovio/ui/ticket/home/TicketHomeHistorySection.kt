/*
 * Renders a horizontally scrolling strip of recently searched ticket cards under a header row that
 * has a clear action. The public composable lays out the header and a LazyRow, and builds one card
 * per list entry through the private overload of the same name, which is chosen by its (item,
 * onClick) parameters. A card click passes the entry's linkValue, then its linkType, to
 * onCardClick, with nulls turned into empty strings. The clear text calls onClearClick directly.
 * No state is held here: the list and both callbacks come from the caller.
 */
package tw.com.valrovio.ui.ticket.home

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.core.ui.component.image.AsyncImageWithPlaceholder
import tw.com.valrovio.theme.ColaColor

/**
 * Only the LazyRow depends on uiState, so the header and its clear action still show when the list
 * is empty.
 */
@Composable
fun TicketHomeHistorySection(
    modifier: Modifier = Modifier,
    uiState: List<TicketHistory>,
    onCardClick: (String, String) -> Unit,
    onClearClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.recent_search_tickets),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = ColaColor.Gray800,
                )
            )

            // The weighted spacer takes all leftover row width, which pushes the clear text to the
            // right end.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(R.string.clean),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    color = ColaColor.Gray700,
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier.clickable(
                    interactionSource = null,
                    indication = ripple(),
                    onClick = onClearClick,
                )
            )
        }

        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Items are not keyed, so cards are tracked by position and duplicate entries, like
            // the preview's, are allowed. The argument order, value first and type second, must
            // match what onCardClick expects.
            items(uiState) { item ->
                TicketHomeHistorySection(
                    item = item,
                    onClick = { onCardClick(item.linkValue ?: "", item.linkType ?: "") }
                )
            }
        }
    }
}

@Composable
private fun TicketHomeHistorySection(item: TicketHistory, onClick: () -> Unit) {
    // The fixed 150dp width keeps every card the same size whatever the name length, and the whole
    // column is the click target.
    Column(
        modifier = Modifier
            .width(150.dp)
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Null image URLs are passed on as empty strings, and the image is held to 100dp tall. The
        // trailing content lambda is empty.
        AsyncImageWithPlaceholder(
            modifier = Modifier.height(100.dp),
            picUrl = item.imageUrl ?: "",
            smallPicUrl = item.smallImageUrl ?: "",
            shape = RoundedCornerShape(12.dp),
        ) {
        }

        // Long names are capped at two lines ending in an ellipsis, which the preview's repeated
        // long name exercises.
        Text(
            text = item.ticketName ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                color = ColaColor.Gray800,
            )
        )
    }
}

/**
 * Feeds three identical entries and shows Toasts instead of navigating. The card Toast shows only
 * the link value, not the link type.
 */
@Preview
@Composable
private fun TicketHomeHistoryPreview() {
    val context = LocalContext.current
    TicketHomeHistorySection(
        uiState = listOf(mockUiState, mockUiState, mockUiState),
        onCardClick = { linkParams, linkType ->
            Toast.makeText(context, "點擊卡片: $linkParams", Toast.LENGTH_SHORT).show()
        },
        onClearClick = {
            Toast.makeText(context, "點擊清除", Toast.LENGTH_SHORT).show()
        }
    )
}

/**
 * A sample entry reused by the preview. Its positional arguments follow TicketHistory's
 * constructor order.
 */
private val mockUiState = TicketHistory(
    "東京巨蛋演唱會東京巨蛋演唱會東京巨蛋演唱會東京巨蛋演唱會",
    "",
    "",
    "",
    "0"
)
