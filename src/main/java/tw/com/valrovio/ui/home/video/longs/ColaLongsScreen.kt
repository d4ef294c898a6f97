/*
 * Renders a long-video detail page from the given State and sends every user action out as an
 * Intent through onIntent; the composable remembers nothing itself. The top bar handles back,
 * favorite toggling and sharing. The scrolling list below stacks an optional web player, the
 * title, optional tags and optional products. Each optional section appears only when its data
 * exists, so with nothing else in State the list shows just the title.
 */
package tw.com.valrovio.ui.home.video.longs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.home.video.longs.ColaLongsContract.Intent
import tw.com.valrovio.ui.home.video.longs.ColaLongsContract.State

/**
 * The caller's modifier is applied only to the Scaffold. The list inside starts from a fresh
 * Modifier, so caller sizing or padding never reaches the inner content twice.
 */
@Composable
fun ColaLongsScreen(
    modifier: Modifier,
    onIntent: (Intent) -> Unit,
    state: State
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            ColaLongsBar(
                isFavorite = state.isFavorite,
                onBackClick = { onIntent(Intent.GoBack) },
                onFavoriteClick = {
                    if (state.isFavorite) {
                        // Removal is keyed by state.traceNo, while adding uses state.videoNo. When
                        // isFavorite is true, State must therefore already hold the trace number
                        // of the existing favorite.
                        onIntent(Intent.RemoveFavorite(state.traceNo))
                    } else {
                        onIntent(Intent.AddFavorite(state.videoNo))
                    }
                },
                onShareClick = {
                    state.videoUrl?.let {
                        // With a null videoUrl the share tap does nothing, because ShareVideo is
                        // only built with a non-null URL.
                        onIntent(Intent.ShareVideo(state.videoTitle, it))
                    }
                },
            )
        },
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(ColaColor.White500)
                .padding(innerPadding)
        ) {
            // Without a URL no player item is emitted at all, and the title becomes the first row.
            state.videoUrl?.let { videoUrl ->
                item {
                    ColaLongsWebView(
                        modifier = Modifier.fillMaxWidth(),
                        url = videoUrl,
                    )
                }
            }
            item {
                Text(
                    text = state.videoTitle,
                    style = TextStyle(
                        color = ColaColor.Gray800,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                    ),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 22.dp,
                        end = 16.dp,
                    )
                )
            }
            // An empty tag list skips the whole item, including its 12.dp top gap.
            if (state.tagList.isNotEmpty()) {
                item {
                    ColaLongsTagSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        tagList = state.tagList,
                        onTagClick = { linkType, linkValue ->
                            onIntent(Intent.GoToLink(linkType, linkValue))
                        },
                    )
                }
            }
            // The product section needs both a non-null productDetail and at least one product.
            // Its clicks go to the same GoToLink intent as tag clicks, so one handler serves both.
            state.productDetail?.let { productDetail ->
                if (productDetail.productList.isNotEmpty()) {
                    item {
                        ColaLongsProductSection(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                            productDetail = productDetail,
                            onProductClick = { linkType, linkValue ->
                                onIntent(Intent.GoToLink(linkType, linkValue))
                            },
                        )
                    }
                }
            }
        }
    }
}
