/*
 * Shows an error state as a centred column of an image, a title, the message and a tappable action
 * label. The items are spaced 10 dp apart with 24 dp of side padding. The title, label text and
 * image fall back to app resources when they are not given, but the message is required. Tapping
 * the label calls onActionClick, which does nothing by default.
 */
package tw.com.valrovio.ui.component.error

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tw.com.valrovio.R

@Composable
fun ErrorContent(
    message: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    buttonText: String? = null,
    @DrawableRes
    imageRes: Int = R.mipmap.error,
    onActionClick: () -> Unit = {}
) {
    // Caller padding applies first and the 24 dp goes inside it, so the preview's 16 dp gives 40
    // dp on each side.
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null
        )
        Text(
            text = title ?: stringResource(id = R.string.networkError_noApi1),
            color = colorResource(id = R.color.black_text_light),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        Text(
            text = message,
            color = colorResource(id = R.color.black_text_light),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
        // Only this label is clickable, so the tap target is the text's bounds rather than the
        // whole column.
        Text(
            text = buttonText ?: stringResource(id = R.string.refresh),
            color = colorResource(id = R.color.text_view_select_ripple_f57523),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.clickable(onClick = onActionClick)
        )
    }
}

@Composable
private fun ErrorContentPreview() {
    // The trailing empty lambda fills onActionClick.
    ErrorContent(
        message = "目前無法載入通知，請稍後再試。",
        modifier = Modifier.padding(16.dp)
    ) {}
}
