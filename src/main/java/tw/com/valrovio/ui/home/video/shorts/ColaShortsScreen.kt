/*
 * Renders the shorts feed entirely from the given State and sends every tap, view, progress report
 * and favourite change back as an Intent. ColaShortsScreen owns the pager and the map from page
 * index to WebView. It hands both the map and a current-page flag to each ColaShortsPage. A
 * collector on the settled page then starts or pauses those shared web views and asks for more
 * videos at the end of the list. ColaShortsPage forwards its player callbacks and button taps as
 * intents tagged with its page index.
 */
package tw.com.valrovio.ui.home.video.shorts

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.distinctUntilChanged
import tw.com.valrovio.ui.home.video.shorts.ColaShortsContract.Intent
import tw.com.valrovio.ui.home.video.shorts.ColaShortsContract.State

/**
 * The shorts feed: one video per page of a vertical pager, with the back bar above it. The screen
 * keeps only the web views of the pages (so a page that comes back reuses its player); everything
 * else is drawn from state and every user action goes to onIntent.
 */
@Composable
fun ColaShortsScreen(
    modifier: Modifier = Modifier,
    state: State,
    onIntent: (Intent) -> Unit,
) {
    val shortsList = state.shortsInfoList
    // The effect below restarts only when the list turns empty or non-empty, not when it grows, so
    // the collector reads the newest list through this holder instead of the one it captured.
    val latestShortsList by rememberUpdatedState(shortsList)
    val pagerState = rememberPagerState(pageCount = { shortsList.size })
    // Players by page index, shared with ColaShortsWebView so it can reuse them.
    val webViewMap = remember { mutableMapOf<Int, WebView>() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        ColaShortsBar(onBackClick = { onIntent(Intent.GoBack) })

        // weight(1f) gives the pager all the height left under the bar.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Keying pages by videoNo keeps a page's remembered state with its video when the list
            // changes; an index with no item falls back to the index itself.
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                key = { index -> shortsList.getOrNull(index)?.video?.videoNo ?: index },
            ) { index ->
                val shortsUi = shortsList.getOrNull(index) ?: return@VerticalPager
                // settledPage changes only once a swipe has come to rest, so a page half dragged
                // into view is not yet current.
                ColaShortsPage(
                    index = index,
                    shortsUi = shortsUi,
                    webViewMap = webViewMap,
                    isCurrentPage = pagerState.settledPage == index,
                    onIntent = onIntent,
                )
            }
        }
    }

    // Each settled page counts as one view: its player starts, the others pause, and the last
    // page asks for more videos.
    LaunchedEffect(pagerState, shortsList.isNotEmpty()) {
        // With no videos there is no page to report; because the key holds isNotEmpty, the effect
        // starts again once the first videos arrive.
        if (shortsList.isEmpty()) return@LaunchedEffect
        // distinctUntilChanged drops repeats, so each move to a new page is counted once.
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .collect { page ->
                val video = latestShortsList.getOrNull(page)?.video ?: return@collect
                onIntent(Intent.OnVideoView(video.videoNo, video.videoTitle, page))
                // Only pages whose player is already in webViewMap are touched; a page whose
                // player is not ready yet starts through its own onReady check.
                webViewMap.forEach { (index, webView) ->
                    if (index == page) playVideo(webView) else pauseVideo(webView)
                }
                // With 10 videos, settling on page 9 asks for more; staying there sends no second
                // request, since the page value does not change.
                if (page == pagerState.pageCount - 1) {
                    onIntent(Intent.LoadMoreVideos)
                }
            }
    }

    // The product sheet is drawn only while the state holds a sheet ui state; dismissal and card
    // taps are sent as intents rather than handled here.
    state.productListBottomSheetUiState?.let { sheetUiState ->
        ColaShortsProductBottomSheet(
            uiState = sheetUiState,
            onDismissRequest = { onIntent(Intent.DismissProductBottomSheet) },
            onCardClick = { product -> onIntent(Intent.OnProductDetailItemClick(product)) },
        )
    }
}

/**
 * One video: the player (with the cover while it loads), the floating recommended product and
 * the bottom bar with title, product list, share and favourite.
 */
@Composable
private fun ColaShortsPage(
    index: Int,
    shortsUi: ColaShortsUiState,
    webViewMap: MutableMap<Int, WebView>,
    isCurrentPage: Boolean,
    onIntent: (Intent) -> Unit,
) {
    val video = shortsUi.video
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            ColaShortsWebView(
                index = index,
                url = video.videoUrl,
                webViewMap = webViewMap,
                onReady = { webView ->
                    // Only the page on screen starts playing when its player is ready.
                    if (isCurrentPage) playVideo(webView)
                },
                onStarted = {
                    onIntent(Intent.UpdateVideoState(index = index, isPlaying = true, isLoading = false))
                },
                onProgress = { current, duration ->
                    onIntent(Intent.UpdateVideoSecond(index = index, current = current, duration = duration))
                },
            )
            // Drawn after the player in the same Box, the cover sits on top of it until isLoading
            // turns false, which the onStarted intent reports.
            if (shortsUi.isLoading) {
                ShortsLoadingView(videoCover = video.videoCover, videoUrl = video.videoUrl)
            }
            // Placed last, so the floating product and controller lie over both the player and the
            // cover, at the bottom end of the video.
            ColaShortsFloatingSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomEnd),
                product = video.recommendProduct,
                currentSecond = shortsUi.currentSecond,
                onScoreChange = {},
                onFloatingCardClick = {
                    val product = video.recommendProduct
                    onIntent(
                        Intent.OnRecommendProductClick(
                            linkType = product?.linkType,
                            linkValue = product?.linkValue,
                            name = product?.name,
                            type = product?.linkType,
                        )
                    )
                },
                onControllerClick = {
                    // A tap on the video toggles play and pause.
                    val webView = webViewMap[index] ?: return@ColaShortsFloatingSection
                    if (shortsUi.isPlaying) pauseVideo(webView) else playVideo(webView)
                    onIntent(Intent.UpdateVideoState(index = index, isPlaying = !shortsUi.isPlaying, isLoading = null))
                },
            )
        }
        ColaShortsBottomSection(
            title = video.videoTitle,
            isFavorite = video.isFavorite,
            isShowSeeMore = video.productList.isNotEmpty(),
            onProductDetailClick = {
                onIntent(Intent.OpenProductBottomSheet(video.videoNo, video.videoTitle, video.productList))
            },
            onShareClick = {
                onIntent(Intent.ShareVideo(video.videoNo, video.videoTitle, video.videoUrl))
            },
            onFavoriteClick = {
                if (video.isFavorite) {
                    // Removal names the favourite by traceNo and adding by videoNo and title; both
                    // carry the page index of the video.
                    onIntent(Intent.RemoveFavorite(index = index, traceNo = video.traceNo))
                } else {
                    onIntent(Intent.AddFavorite(index = index, videoNo = video.videoNo, title = video.videoTitle))
                }
            },
        )
    }
}
