/*
 * Shows a remote image inside a clipped box, loading a small picture first and then a full
 * picture, with an optional ripple click. A remembered URL state drives which ImageRequest the
 * AsyncImage gets. When the small picture succeeds, a separate ImageLoader fetches picUrl in the
 * background, and on its success the state flips to picUrl, so AsyncImage reloads with it. When
 * the small picture fails, the state flips to picUrl straight away. onImageError runs only when no
 * small-to-full switch applies.
 */
package tw.com.valrovio.core.ui.component.image

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.request.crossfade
import tw.com.valrovio.core.ui.R

@Composable
fun AsyncUrlImage(
    modifier: Modifier = Modifier,
    picUrl: String,
    smallPicUrl: String,
    placeholder: Painter? = painterResource(id = R.drawable.vc_colalogo_gray),
    error: Painter? = painterResource(id = R.drawable.vc_colalogo_gray),
    shape: Shape = RoundedCornerShape(0.dp),
    contentScale: ContentScale = ContentScale.Crop,
    onClick: (() -> Unit)? = null,
    onImageSuccess: (() -> Unit)? = null,
    onImageError: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // Show the small picture first, then swap in the full picture once it has loaded.
    val useSmallPic = picUrl.isNotEmpty() && smallPicUrl.isNotEmpty()
    // Example: smallPicUrl "a_s.jpg" and picUrl "" give "a_s.jpg" with useSmallPic false, so no
    // swap follows. Both empty gives null.
    val initialDisplayUrl =
        if (smallPicUrl.isNotEmpty()) smallPicUrl else if (picUrl.isNotEmpty()) picUrl else null
    // Keyed on both URLs, so passing new URLs resets the state to the new initial URL rather than
    // keeping a previously swapped one.
    val currentImageUrl = remember(smallPicUrl, picUrl) {
        mutableStateOf(initialDisplayUrl)
    }
    // Used only for the background fetch of picUrl; AsyncImage itself gets no loader here.
    val imageLoader = remember(context) {
        ImageLoader.Builder(context).build()
    }
    // Rebuilt each time currentImageUrl changes, which is how a swap reaches AsyncImage. It is
    // null when both URLs are empty.
    val imageRequest = remember(currentImageUrl.value) {
        currentImageUrl.value?.let {
            ImageRequest.Builder(context)
                .data(it)
                .crossfade(true)
                .build()
        }
    }

    Box(
        modifier = modifier
            .clip(shape)
            .then(
                onClick?.let {
                    // Only attached when onClick is given, so a non-clickable image gets no ripple
                    // or click semantics.
                    Modifier.clickable(
                        indication = ripple(),
                        interactionSource = null,
                        onClick = it
                    )
                } ?: Modifier
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // onImageSuccess fires for every successful load, so it can run twice: once for the small
        // picture and once for the full one.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = placeholder,
            error = error,
            onSuccess = remember(
                useSmallPic,
                currentImageUrl,
                smallPicUrl,
                onImageSuccess,
                context,
                imageLoader,
                picUrl
            ) {
                { state: AsyncImagePainter.State.Success ->
                    onImageSuccess?.invoke()
                    // Once the state holds picUrl this is false, so the later success of the full
                    // picture does not enqueue another fetch.
                    if (useSmallPic && currentImageUrl.value == smallPicUrl) {
                        imageLoader.enqueue(
                            ImageRequest.Builder(context)
                                .data(picUrl)
                                .allowHardware(true)
                                .build()
                                .newBuilder()
                                .listener(object : ImageRequest.Listener {
                                    override fun onSuccess(
                                        request: ImageRequest,
                                        result: SuccessResult
                                    ) {
                                        // Changing the state recomposes, builds a request for
                                        // picUrl and makes AsyncImage load it in place of the
                                        // small picture.
                                        currentImageUrl.value = picUrl
                                    }

                                    // A failed background fetch leaves the small picture shown and
                                    // does not call onImageError.
                                    override fun onError(
                                        request: ImageRequest,
                                        result: ErrorResult
                                    ) {
                                    }

                                    override fun onStart(request: ImageRequest) {}
                                    override fun onCancel(request: ImageRequest) {}
                                })
                                .build()
                        )
                    }
                }
            },
            onError = remember(
                useSmallPic,
                currentImageUrl,
                smallPicUrl,
                picUrl,
                onImageError
            ) {
                { state: AsyncImagePainter.State.Error ->
                    if (useSmallPic && currentImageUrl.value == smallPicUrl) {
                        // The small picture failed, so the full picture is tried next. If it also
                        // fails, the state no longer matches smallPicUrl and the else branch
                        // reports the error.
                        currentImageUrl.value = picUrl
                    } else {
                        onImageError?.invoke()
                    }
                }
            },
            contentScale = contentScale,
            alignment = Alignment.Center,
            filterQuality = DrawScope.DefaultFilterQuality
        )
    }
}

@Preview
@Composable
private fun AsyncUrlImagePreview() {
    // Both URLs are non-empty here, so the preview takes the small-then-full path and shows the
    // placeholder until a load finishes.
    AsyncUrlImage(
        modifier = Modifier.size(width = 70.dp, height = 120.dp),
        picUrl = "https://cdn.example/AppFiles/",
        smallPicUrl = "https://cdn.example/AppFiles/Portal/Module/137/2353_s.jpg?20251022102145",
        shape = RoundedCornerShape(10.dp),
        onClick = {}
    )
}
