/*
 * Shows a full-screen short-video screen built in Compose, opened with a video number extra and
 * animated in and out with custom transitions. The view model is created lazily. Its first read
 * also starts lifecycle-bound collectors that turn its loading flags into a loading overlay and
 * route base UI events. The composable route collects screen state and screen-specific effects and
 * hands each effect to an anonymous delegate for navigation, sharing, analytics and toasts.
 * Initialize is sent when the route first enters composition, and a successful login sends a
 * favorite check for the same video number.
 */
package tw.com.valrovio.ui.home.video.shorts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.util.Navigator

@AndroidEntryPoint
class ColaShortsActivity : Hilt_ColaShortsActivity() {

    // Creates the view model and, while started, binds its loading state and base effects to this activity.
    private val viewModel: ColaShortsViewModel by lazy {
        // The coroutines below read viewModelLazy.value, which resolves the same store-scoped
        // instance this block returns, so the collectors and every caller share one view model.
        val viewModelLazy = ViewModelLazy(
            ColaShortsViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras },
        )
        // These collectors start only on the first read of viewModel, which happens in the
        // composable given to setContent. repeatOnLifecycle cancels them when the activity drops
        // below STARTED and relaunches them each time it returns to STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    combine(
                        viewModelLazy.value.isLoading,
                        viewModelLazy.value.isTransparentLoading,
                    ) { isLoading, isTransparentLoading ->
                        when {
                            isLoading -> BackgroundColor.WHITE
                            isTransparentLoading -> BackgroundColor.TRANSPARENT
                            else -> null
                        }
                    }.collect { color ->
                        if (color != null) {
                            startLoading(color)
                        } else {
                            stopLoading()
                        }
                    }
                }
                launch {
                    // When onHandleUiEvent returns true, the effect is treated as handled and the
                    // shared base handling is skipped.
                    viewModelLazy.value.baseEffect.collect { effect ->
                        if (!onHandleUiEvent(effect)) {
                            handleBaseUiEvent(effect)
                        }
                    }
                }
            }
        }
        viewModelLazy.value
    }

    /**
     * The launcher is registered as a property initializer, so it exists before the activity
     * starts. The toast appears only when the chooser reports RESULT_OK.
     */
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            showToast(getString(R.string.copy_link_to_share1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The open animation is applied right after super.onCreate, before any content is set.
        applyOpenTransition()
        window.navigationBarColor = Color.BLACK
        setContent {
            ColaShortsActivityRoute(
                viewModel = viewModel,
                delegate = createUiDelegate(),
            )
        }
    }

    /**
     * Reload requests do nothing on this screen.
     */
    override fun onReLoad() = Unit

    override fun onLoginSuccess() {
        // A missing extra becomes an empty string through orEmpty, so the intent always carries a
        // non-null videoNo.
        viewModel.handleIntent(
            ColaShortsContract.Intent.CheckAndAddFavorite(
                videoNo = intent.getStringExtra(VIDEO_NO).orEmpty(),
            ),
        )
    }

    private fun createUiDelegate() = object : ColaShortsContract.Delegate {
        override fun navigateBack() {
            finish()
        }

        override fun navigateProduct(linkType: String, linkValue: String) {
            startActivity(Navigator.getIntent(context(), linkType, linkValue))
        }

        override fun shareVideo(title: String, url: String) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, title)
                // The text body is the title, a newline, then the url. The subject holds the title
                // alone.
                putExtra(Intent.EXTRA_TEXT, "$title\n$url")
            }
            shareLauncher.launch(Intent.createChooser(intent, title))
        }

        override fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>) {
            val bundle = Bundle().apply {
                // Entries with empty values are dropped. For example, {"a" to "1", "b" to ""}
                // yields a bundle containing only "a".
                params.forEach { (key, value) ->
                    if (value.isNotEmpty()) {
                        putString(key, value)
                    }
                }
            }
            FirebaseAnalyticManager.setLogEvent(context(), bundle, eventName)
        }

        override fun addFavoriteSuccess() {
            showToast(getString(R.string.added_product_trace))
        }

        override fun removeFavoriteSuccess() {
            showToast(getString(R.string.success_to_delete))
        }
    }

    override fun finish() {
        // The close animation is applied after super.finish. API 34 and newer use
        // overrideActivityTransition, and older versions use overridePendingTransition.
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.no_anim,
                R.anim.cola_shorts_close_exit,
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.no_anim, R.anim.cola_shorts_close_exit)
        }
    }

    private fun applyOpenTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.cola_shorts_open_enter,
                R.anim.no_anim,
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.cola_shorts_open_enter, R.anim.no_anim)
        }
    }

    @Composable
    private fun ColaShortsActivityRoute(
        viewModel: ColaShortsViewModel,
        delegate: ColaShortsContract.Delegate,
    ) {
        val state by viewModel.state.collectAsStateWithLifecycle()

        // A Unit key runs this once each time the route enters composition. After a configuration
        // change the activity is recreated, so Initialize is sent again to the retained view
        // model.
        LaunchedEffect(Unit) {
            viewModel.handleIntent(
                ColaShortsContract.Intent.Initialize(
                    intent.getStringExtra(VIDEO_NO).orEmpty(),
                ),
            )
        }

        ColaShortsScreen(
            modifier = Modifier.fillMaxSize(),
            state = state,
            onIntent = viewModel::handleIntent,
        )

        // This effect collector lives only while the route is composed. Effects emitted while it
        // is not collecting are not routed to the delegate here.
        LaunchedEffect(Unit) {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is ColaShortsContract.Effect.NavigateBack -> delegate.navigateBack()
                    is ColaShortsContract.Effect.NavigateProduct -> {
                        delegate.navigateProduct(effect.linkType, effect.linkValue)
                    }

                    is ColaShortsContract.Effect.ShareVideo -> {
                        delegate.shareVideo(effect.title, effect.url)
                    }

                    is ColaShortsContract.Effect.LogFirebaseEvent -> {
                        delegate.logFirebaseEvent(effect.eventName, effect.params)
                    }

                    is ColaShortsContract.Effect.AddFavoriteSuccess -> {
                        delegate.addFavoriteSuccess()
                    }

                    is ColaShortsContract.Effect.RemoveFavoriteSuccess -> {
                        delegate.removeFavoriteSuccess()
                    }
                }
            }
        }
    }

    companion object {
        private const val VIDEO_NO = "videoNo"
        /**
         * Callers open this screen through this builder, which writes the same VIDEO_NO key that
         * onLoginSuccess and the route read.
         */
        fun getIntent(context: Context, videoNo: String) =
            Intent(context, ColaShortsActivity::class.java).apply {
                putExtra(VIDEO_NO, videoNo)
            }
    }
}
