/*
 * Shows a black full-screen loading state for a short video. It finds a YouTube video id in the
 * video URL or the cover, asks Coil for that video's high-resolution thumbnail, and draws a
 * translucent spinner over it. If the thumbnail fails to load, onError switches the remembered URL
 * to the supplied cover, which builds a new request. With no id and an empty cover, only a plain
 * spinner shows.
 */
package tw.com.valrovio.ui.home.video.shorts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

@Composable
fun ShortsLoadingView(
    videoCover: String,
    videoUrl: String
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        val context = LocalContext.current
        // The URL is checked first, and the cover only when the URL yields no id.
        val videoId = videoUrl.toYouTubeVideoId() ?: videoCover.toYouTubeVideoId()
        val highQualityThumbnail = if (videoId != null) "https://i.ytimg.com/vi/$videoId/maxresdefault.jpg" else ""
        // Keyed on both values so that a new video drops any earlier fallback to the cover.
        var imageUrl by remember(highQualityThumbnail, videoCover) {
            mutableStateOf(if (highQualityThumbnail.isEmpty()) videoCover else highQualityThumbnail)
        }
        // Remembered per URL, so a change to imageUrl in onError creates a new request and reloads
        // the image.
        val req: ImageRequest? = remember(imageUrl) {
            if (imageUrl.isNotEmpty()) {
                ImageRequest.Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .build()
            } else null
        }
        if (req != null) {
            AsyncImage(
                model = req,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = ColorPainter(Color.Black),
                error = ColorPainter(Color.Black),
                onError = {
                    // Fall back to the supplied cover when the thumbnail fails to load
                    if (imageUrl != videoCover && videoCover.isNotEmpty()) {
                        // Once the cover is showing, the guard stops a failing cover from being
                        // set again.
                        imageUrl = videoCover
                    }
                },
                contentScale = ContentScale.Crop
            )
            CircularProgressIndicator(
                color = Color.White.copy(alpha = 0.7f),
                trackColor = Color.Transparent
            )
        } else {
            CircularProgressIndicator()
        }
    }
}

/**
 * Returns the text after "v=" up to "&" or "?", otherwise the text after "/vi/" up to "/", "?" or
 * "&". For example, "watch?v=abc&t=5" gives "abc" and ".../vi/abc/0.jpg" gives "abc". It returns
 * null if neither marker occurs.
 */
private fun String.toYouTubeVideoId(): String? {
    val idFromV = this
        .substringAfter("v=", "")
        .takeIf { it.isNotEmpty() }
        ?.substringBefore("&")
        ?.substringBefore("?")
    if (!idFromV.isNullOrEmpty()) return idFromV
    val idFromVi = this
        .substringAfter("/vi/", "")
        .takeIf { it.isNotEmpty() }
        ?.substringBefore("/")
        ?.substringBefore("?")
        ?.substringBefore("&")
    return idFromVi
}
