/*
 * Shows a remote image clipped to a shape and covers it with a colored placeholder box holding
 * caller content until the image reports a successful load. A remembered loading flag links the
 * two: the image's success callback clears it, and the overlay is drawn only while it is set.
 */
package tw.com.valrovio.core.ui.component.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import tw.com.valrovio.core.ui.theme.AppTheme

@Composable
fun AsyncImageWithPlaceholder(
    modifier: Modifier = Modifier,
    picUrl: String,
    smallPicUrl: String,
    shape: Shape = RoundedCornerShape(0.dp),
    contentScale: ContentScale = ContentScale.Crop,
    placeholderBackgroundColor: Color = AppTheme.colorScheme.surface.neutral.mid,
    onClick: (() -> Unit)? = null,
    placeholderContent: @Composable () -> Unit
) {
    // Keyed on both URLs, so changing either one recreates the flag as true and brings the overlay
    // back for the new image instead of keeping a previous success.
    var loading by remember(picUrl, smallPicUrl) { mutableStateOf(true) }

    Box(
        modifier = modifier.clip(shape),
        contentAlignment = Alignment.TopStart
    ) {
        // Transparent loading and error painters leave the overlay as the only visible
        // placeholder; since only onImageSuccess clears the flag, a failed load keeps the overlay
        // shown.
        AsyncUrlImage(
            modifier = Modifier.fillMaxSize(),
            picUrl = picUrl,
            smallPicUrl = smallPicUrl,
            placeholder = ColorPainter(Color.Transparent),
            error = ColorPainter(Color.Transparent),
            shape = shape,
            contentScale = contentScale,
            onClick = onClick,
            onImageSuccess = { loading = false }
        )

        // Declared after the image in the same Box, so it stacks on top and hides it while
        // loading.
        if (loading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(placeholderBackgroundColor),
                contentAlignment = Alignment.Center
            ) {
                placeholderContent()
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun AsyncImageWithPlaceholderPreview() {
    // With empty placeholderContent, only the background color shows until the image succeeds.
    AsyncImageWithPlaceholder(
        modifier = Modifier.size(160.dp, 280.dp),
        picUrl = "test",
        smallPicUrl = "",
        shape = RoundedCornerShape(12.dp),
        onClick = null,
        placeholderContent = {}
    )
}
