/*
 * Hosts a Compose screen for one video, identified by a string extra, and ties a view model's
 * state and one-shot effects to Android actions. getIntent stores the video number. On first
 * composition the route sends Initialize with it, renders ColaLongsScreen from the collected
 * state, and collects effects. A delegate turns each effect into finishing the activity, a share
 * chooser, a toast or a navigation intent. After login, the same extra is reused for
 * CheckAndAddFavorite.
 */
package tw.com.valrovio.ui.home.video.longs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import tw.com.valrovio.R
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.util.Navigator

@AndroidEntryPoint
class ColaLongsActivity : Hilt_ColaLongsActivity() {

    private val viewModel: ColaLongsViewModel by bindViewModel(
        bindLoading = true,
        backgroundColor = BackgroundColor.WHITE
    )

    /**
     * Registered as a property initializer so the launcher exists before the activity starts; the
     * toast appears only when the chooser returns RESULT_OK, not when it is dismissed.
     */
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            showToast(getString(R.string.copy_link_to_share1))
        }
    }

    companion object {

        private const val VIDEO_NO = "videoNo"

        fun getIntent(context: Context, videoNo: String): Intent {
            val intent = Intent(context, ColaLongsActivity::class.java)
            intent.putExtra(VIDEO_NO, videoNo)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ColaLongsActivityRoute(viewModel, createUiDelegate())
        }
    }

    // After logging in, retry adding the current video to favorites
    override fun onLoginSuccess() {
        // A missing extra becomes an empty string rather than null, matching how the route reads
        // the same key for Initialize.
        val videoNo = intent.getStringExtra(VIDEO_NO) ?: ""
        viewModel.handleIntent(ColaLongsContract.Intent.CheckAndAddFavorite(videoNo))
    }

    private fun createUiDelegate() = object : ColaLongsContract.Delegate {
        override fun navigateBack() {
            finish()
        }

        override fun shareVideo(title: String, url: String) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, title)
                // The shared text holds the title and URL on separate lines, so apps that ignore
                // EXTRA_SUBJECT still receive the title.
                putExtra(Intent.EXTRA_TEXT, "$title\n$url")
            }
            val chooserIntent = Intent.createChooser(shareIntent, title)
            shareLauncher.launch(chooserIntent)
        }

        override fun addFavoriteSuccess() {
            showToast(getString(R.string.added_product_trace))
        }

        override fun removeFavoriteSuccess() {
            showToast(getString(R.string.success_to_delete))
        }

        override fun navigateLink(linkType: String, linkValue: String) {
            val intent = Navigator.getIntent(context(), linkType, linkValue)
            startActivity(intent)
        }

    }

    @Composable
    private fun ColaLongsActivityRoute(
        model: ColaLongsViewModel,
        delegate: ColaLongsContract.Delegate
    ) {

        // collectAsStateWithLifecycle stops collecting while the activity is below STARTED and
        // resumes with the latest state.
        val state by model.state.collectAsStateWithLifecycle()

        // The Unit key runs this once per composition, not on recomposition; recreating the
        // activity calls setContent again and so sends Initialize again.
        LaunchedEffect(Unit) {
            val videoNo = intent.getStringExtra(VIDEO_NO) ?: ""
            model.handleIntent(ColaLongsContract.Intent.Initialize(videoNo))
        }

        ColaLongsScreen(
            modifier = Modifier.fillMaxSize(),
            onIntent = model::handleIntent,
            state = state
        )

        LaunchedEffect(Unit) {
            // This collector lives as long as the composition; each emitted effect maps to exactly
            // one delegate call.
            model.effect.collect { effect ->
                when (effect) {
                    is ColaLongsContract.Effect.NavigateBack -> delegate.navigateBack()
                    is ColaLongsContract.Effect.ShareVideo -> delegate.shareVideo(effect.title, effect.url)
                    is ColaLongsContract.Effect.AddFavoriteSuccess -> delegate.addFavoriteSuccess()
                    is ColaLongsContract.Effect.RemoveFavoriteSuccess -> delegate.removeFavoriteSuccess()
                    is ColaLongsContract.Effect.NavigateLink -> delegate.navigateLink(effect.linkType, effect.linkValue)
                }
            }
        }
    }

    override fun onReLoad() {
        super.onReLoad()
    }
}
