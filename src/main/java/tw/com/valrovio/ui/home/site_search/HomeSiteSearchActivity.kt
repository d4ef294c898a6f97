/*
 * Hosts the site search screen. It creates the view model lazily, renders the Compose route, and
 * turns view model effects into navigation, result launches and analytics events. On first
 * composition the route sends Initialize; when the intent carries a keyword, it also seeds that
 * keyword and requests a search. Each effect goes through one delegate object, which starts the
 * result activity through a launcher, opens links through Navigator, or logs an analytics event
 * with empty values dropped. The keyword overload of getIntent also turns off the opening
 * transition.
 */
package tw.com.valrovio.ui.home.site_search

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.home.site_search.result.HomeSiteSearchResultActivity
import tw.com.valrovio.ui.home.site_search.result.ResultType
import tw.com.valrovio.util.Navigator

@AndroidEntryPoint
class HomeSiteSearchActivity : Hilt_HomeSiteSearchActivity() {

    // Binds the view model's loading state and base effects while the activity is started.
    private val viewModel: HomeSiteSearchViewModel by lazy {
        // The lazy block runs once, on first access from setContent, so these collectors are
        // launched only once per activity instance; repeatOnLifecycle cancels them on stop and
        // restarts them on each start.
        val bindLoading = true
        val backgroundColor = BackgroundColor.WHITE
        val viewModelLazy = ViewModelLazy(
            HomeSiteSearchViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        )
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (bindLoading) {
                    launch {
                        combine(
                            viewModelLazy.value.isLoading,
                            viewModelLazy.value.isTransparentLoading
                        ) { loading, transparentLoading ->
                            when {
                                // Loading outranks transparent loading: when both flags are true,
                                // the white background is used; when both are false, the color is
                                // null and stopLoading runs.
                                loading -> backgroundColor
                                transparentLoading -> BackgroundColor.TRANSPARENT
                                else -> null
                            }
                        }.collect { color ->
                            if (color != null) startLoading(color) else stopLoading()
                        }
                    }
                }
                // A base effect goes first to onHandleUiEvent, and handleBaseUiEvent handles it
                // only when that call returns false.
                launch {
                    viewModelLazy.value.baseEffect.collect { effect ->
                        if (!onHandleUiEvent(effect)) handleBaseUiEvent(effect)
                    }
                }
            }
        }
        // The collectors above and this return all read viewModelLazy.value, so they share one
        // view model instance from the activity's store.
        viewModelLazy.value
    }

    /**
     * Registered as a field initializer so that registration happens before the activity starts.
     * When the result activity returns result code 1, this screen finishes too; any other code
     * keeps it open.
     */
    private val searchResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the keyword overload of getIntent sets this flag, so a plain launch keeps the
        // default transition.
        if (intent.getBooleanExtra(DISABLE_ENTER_ANIMATION, false)) {
            suppressOpenTransition()
        }
        setContent {
            HomeSiteSearchRoute(
                model = viewModel,
                delegate = createUiDelegate()
            )
        }
    }

    /**
     * A reload sends Initialize again, the same intent the route sends on first composition.
     */
    override fun onReLoad() {
        viewModel.handleIntent(HomeSiteSearchContract.Intent.Initialize)
    }

    private fun createUiDelegate(): HomeSiteSearchContract.Delegate = object : HomeSiteSearchContract.Delegate {
        override fun navigateBack() {
            finish()
        }

        override fun submitSearch(
            barSearchText: String,
            keyword: String,
            cityCode: String,
            locationNo: Int,
            hotelNo: Int,
            sightNo: List<String>,
            resultType: ResultType
        ) {
            // Starting through the launcher, not startActivity, lets the result code decide
            // whether this screen closes.
            val intent = HomeSiteSearchResultActivity.getIntent(
                context = this@HomeSiteSearchActivity,
                barSearchText = barSearchText,
                keyword = keyword,
                cityCode = cityCode,
                locationNo = locationNo,
                hotelNo = hotelNo,
                sightNo = sightNo,
                resultType = resultType
            )
            searchResultLauncher.launch(intent)
        }

        override fun navigateLink(linkType: String, linkValue: String) {
            // The link value is passed as Navigator's value1, and the link type chooses the
            // target.
            val intent = Navigator.getIntent(
                context = context(),
                linkType = linkType,
                value1 = linkValue
            )
            startActivity(intent)
        }

        override fun setFirebaseLogEvent(eventName: OtherEvent, params: Map<String, String>) {
            val bundle = Bundle()
            // Entries with empty values are skipped; for example, a map of a to x and b to an
            // empty string yields a bundle holding only a.
            params.forEach { (key, value) ->
                if (value.isNotEmpty()) bundle.putString(key, value)
            }
            FirebaseAnalyticManager.setLogEvent(context(), bundle, eventName)
        }
    }

    private fun suppressOpenTransition() {
        // API 34 and above use the per-activity override; older versions fall back to the
        // deprecated call. Zero for both animations means no animation is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, 0, 0)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }

    @Composable
    private fun HomeSiteSearchRoute(
        model: HomeSiteSearchViewModel,
        delegate: HomeSiteSearchContract.Delegate
    ) {
        val state by model.state.collectAsStateWithLifecycle()
        // A missing extra becomes an empty string, which makes the keyword effect below do
        // nothing.
        val keywordForLinkType = intent.getStringExtra(KEYWORD_FOR_LINK_TYPE).orEmpty()

        // Keyed on Unit, so this runs once when the route enters composition and not on
        // recomposition.
        LaunchedEffect(Unit) {
            model.handleIntent(HomeSiteSearchContract.Intent.Initialize)
        }

        // Keyed on the keyword, so it runs again only if the keyword changes. It seeds the keyword
        // first, then sends the search intent.
        LaunchedEffect(keywordForLinkType) {
            if (keywordForLinkType.isNotEmpty()) {
                model.handleIntent(HomeSiteSearchContract.Intent.InitializeKeyword(keywordForLinkType))
                model.handleIntent(HomeSiteSearchContract.Intent.SearchKeywordForLinkType)
            }
        }

        HomeSiteSearchScreen(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            state = state,
            onIntent = model::handleIntent
        )

        // Collects one-off effects for as long as the route stays composed. Each effect type maps
        // to exactly one delegate call.
        LaunchedEffect(Unit) {
            model.effect.collect { effect ->
                when (effect) {
                    is HomeSiteSearchContract.Effect.NavigateBack -> delegate.navigateBack()
                    is HomeSiteSearchContract.Effect.Search -> delegate.submitSearch(
                        barSearchText = effect.barSearchText,
                        keyword = effect.keyword,
                        cityCode = effect.cityCode,
                        locationNo = effect.locationNo,
                        hotelNo = effect.hotelNo,
                        sightNo = effect.sightNo,
                        resultType = effect.resultType
                    )

                    is HomeSiteSearchContract.Effect.NavigateLink -> delegate.navigateLink(
                        linkType = effect.linkType,
                        linkValue = effect.linkValue
                    )

                    is HomeSiteSearchContract.Effect.SetFirebaseLogEvent -> delegate.setFirebaseLogEvent(
                        eventName = effect.eventName,
                        params = effect.params
                    )
                }
            }
        }
    }

    companion object {
        private const val KEYWORD_FOR_LINK_TYPE = "keyword"
        private const val DISABLE_ENTER_ANIMATION = "disable_enter_animation"

        /**
         * A plain launch carries no extras, so the keyword search is skipped and the opening
         * transition plays normally.
         */
        fun getIntent(
            context: Context,
        ): Intent = Intent(context, HomeSiteSearchActivity::class.java)

        /**
         * Sends the keyword that triggers the search on entry and turns off the opening animation.
         */
        fun getIntent(
            context: Context,
            keyword: String
        ): Intent = Intent(context, HomeSiteSearchActivity::class.java).apply {
            putExtra(KEYWORD_FOR_LINK_TYPE, keyword)
            putExtra(DISABLE_ENTER_ANIMATION, true)
        }
    }
}
