/*
 * Shows site search results in a Compose screen and turns that screen's view model effects into
 * activity actions such as navigation, toasts and analytics events. Callers build the launch
 * intent with getIntent; resolveInitArgs reads the same extras back, and the route sends them to
 * the view model as an Initialize intent. The lazy viewModel property also starts collectors for
 * loading and base effects the first time it is read, which happens in onCreate. onReLoad sends
 * the same Initialize intent again from the same extras.
 */
package tw.com.valrovio.ui.home.site_search.result

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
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
import tw.com.valrovio.ui.mp.home.MpHomeActivity
import tw.com.valrovio.util.Navigator

@AndroidEntryPoint
class HomeSiteSearchResultActivity : Hilt_HomeSiteSearchResultActivity() {

    // Binds the view model's loading state and base effects to this activity while it is started.
    private val viewModel: HomeSiteSearchResultViewModel by lazy {
        // The lazy initializer runs once, so these collectors are launched once, and
        // repeatOnLifecycle restarts them each time the activity reaches STARTED.
        val viewModelLazy = ViewModelLazy(
            HomeSiteSearchResultViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        )
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    combine(
                        viewModelLazy.value.isLoading,
                        viewModelLazy.value.isTransparentLoading
                    ) { isLoading, isTransparentLoading ->
                        when {
                            // isLoading wins over isTransparentLoading, so with both true the
                            // color is WHITE, and with both false the null branch calls
                            // stopLoading.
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
                    viewModelLazy.value.baseEffect.collect { effect ->
                        if (!onHandleUiEvent(effect)) {
                            handleBaseUiEvent(effect)
                        }
                    }
                }
            }
        }
        // The value is returned only after the collectors are launched, so the first read both
        // creates the view model and binds it.
        viewModelLazy.value
    }

    companion object {
        /**
         * The result code navigateBack sets before finishing, so the launching screen can tell a
         * back-to-home exit from a plain finish.
         */
        const val BACK_TO_HOME = 1

        /**
         * Each key here is shared by getIntent and resolveInitArgs, so renaming one on only one
         * side makes that value fall back to its default.
         */
        private const val BAR_SEARCH_TEXT = "barSearchText"
        private const val KEYWORD = "keyword"
        private const val CITY_CODE = "cityCode"
        private const val LOCATION_NO = "locationNo"
        private const val HOTEL_NO = "hotelNo"
        private const val SIGHT_NO = "sightNo"
        private const val RESULT_TYPE = "resultType"

        fun getIntent(
            context: Context,
            barSearchText: String,
            keyword: String,
            cityCode: String,
            locationNo: Int,
            hotelNo: Int,
            sightNo: List<String>,
            resultType: ResultType,
        ): Intent {
            return Intent(context, HomeSiteSearchResultActivity::class.java).apply {
                putExtra(BAR_SEARCH_TEXT, barSearchText)
                putExtra(KEYWORD, keyword)
                putExtra(CITY_CODE, cityCode)
                putExtra(LOCATION_NO, locationNo)
                putExtra(HOTEL_NO, hotelNo)
                // The sightNo list is copied into an ArrayList because putStringArrayListExtra
                // takes only that type.
                putStringArrayListExtra(SIGHT_NO, ArrayList(sightNo))
                // The result type is read back with getSerializableExtra in resolveResultType.
                putExtra(RESULT_TYPE, resultType)
            }
        }
    }

    private data class InitArgs(
        val barSearchText: String,
        val keyword: String,
        val cityCode: String,
        val locationNo: Int,
        val hotelNo: Int,
        val sightNo: List<String>,
        val resultType: ResultType,
    )

    /**
     * The getter builds a new object on each read, but the object holds no state, so each instance
     * behaves the same.
     */
    private val delegate: HomeSiteSearchResultContract.Delegate
        get() = object : HomeSiteSearchResultContract.Delegate {
            override fun navigateBack() {
                // The result code is set before finish so that it reaches the caller.
                setResult(BACK_TO_HOME)
                finish()
            }

            override fun navigateMpHome(airTicketCode: String) {
                startActivity(
                    MpHomeActivity.getIntent(context(), airTicketCode)
                )
            }

            override fun changeKeyword() {
                // This finishes without setting a result, unlike navigateBack.
                finish()
            }

            override fun navigateCardDetail(linkType: String, linkValue: String) {
                startActivity(
                    Navigator.getIntent(context(), linkType, linkValue)
                )
            }

            override fun addFavoriteSuccess() {
                showToast(getString(R.string.added_product_trace))
            }

            override fun removeFavoriteSuccess() {
                showToast(getString(R.string.success_to_delete))
            }

            override fun setFirebaseLogEvent(
                eventName: OtherEvent,
                itemName: String
            ) {
                // The item name goes into the analytics bundle under the key item_name, and the
                // event type is passed separately.
                FirebaseAnalyticManager.setLogEvent(context(), Bundle().apply {
                    putString("item_name", itemName)
                }, eventName)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            HomeSiteSearchResultRoute(
                model = viewModel,
                delegate = delegate,
            )
        }
    }

    @Composable
    private fun HomeSiteSearchResultRoute(
        model: HomeSiteSearchResultViewModel,
        delegate: HomeSiteSearchResultContract.Delegate,
    ) {
        val state: HomeSiteSearchResultContract.State by model.state.collectAsStateWithLifecycle()
        // These args are resolved on every recomposition, but only the first LaunchedEffect run
        // uses them.
        val args = resolveInitArgs(intent = intent)

        // LaunchedEffect keyed on Unit sends Initialize once each time this composition starts, so
        // a recreated activity initializes again.
        LaunchedEffect(Unit) {
            model.handleIntent(
                HomeSiteSearchResultContract.Intent.Initialize(
                    args.barSearchText,
                    args.keyword,
                    args.cityCode,
                    args.locationNo,
                    args.hotelNo,
                    args.sightNo,
                    args.resultType
                )
            )
        }

        HomeSiteSearchResultScreen(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            state = state,
            onIntent = model::handleIntent,
        )

        // The collector lives as long as the composition and passes each effect type to the
        // delegate method of the same meaning.
        LaunchedEffect(Unit) {
            model.effect.collect { effect: HomeSiteSearchResultContract.Effect ->
                when (effect) {
                    is HomeSiteSearchResultContract.Effect.NavigateMpHome -> {
                        delegate.navigateMpHome(airTicketCode = effect.airTicketCode)
                    }

                    is HomeSiteSearchResultContract.Effect.NavigateBack -> {
                        delegate.navigateBack()
                    }

                    is HomeSiteSearchResultContract.Effect.ChangeKeyword -> {
                        delegate.changeKeyword()
                    }

                    is HomeSiteSearchResultContract.Effect.NavigateCardDetail -> {
                        delegate.navigateCardDetail(effect.linkType, effect.linkValue)
                    }

                    is HomeSiteSearchResultContract.Effect.AddFavoriteSuccess -> {
                        delegate.addFavoriteSuccess()
                    }

                    is HomeSiteSearchResultContract.Effect.RemoveFavoriteSuccess -> {
                        delegate.removeFavoriteSuccess()
                    }

                    is HomeSiteSearchResultContract.Effect.SetFirebaseLogEvent -> {
                        delegate.setFirebaseLogEvent(effect.eventName, effect.itemName)
                    }
                }
            }
        }
    }

    /**
     * This rebuilds Initialize from the launch intent, so a reload repeats the first search with
     * the same extras.
     */
    override fun onReLoad() {
        val args = resolveInitArgs(intent = intent)
        viewModel.handleIntent(
            HomeSiteSearchResultContract.Intent.Initialize(
                args.barSearchText,
                args.keyword,
                args.cityCode,
                args.locationNo,
                args.hotelNo,
                args.sightNo,
                args.resultType
            )
        )
    }

    /**
     * A missing extra falls back to a default. For example, an intent with no extras gives empty
     * strings, 0 for both ints, an empty sightNo list and TOUR_GROUP.
     */
    private fun resolveInitArgs(intent: android.content.Intent): InitArgs {
        return InitArgs(
            barSearchText = intent.getStringExtra(BAR_SEARCH_TEXT).orEmpty(),
            keyword = intent.getStringExtra(KEYWORD).orEmpty(),
            cityCode = intent.getStringExtra(CITY_CODE).orEmpty(),
            locationNo = intent.getIntExtra(LOCATION_NO, 0),
            hotelNo = intent.getIntExtra(HOTEL_NO, 0),
            sightNo = intent.getStringArrayListExtra(SIGHT_NO)?.toList().orEmpty(),
            resultType = resolveResultType(intent)
        )
    }

    /**
     * The suppression covers the untyped getSerializableExtra call, which is only used below API
     * 33.
     */
    @Suppress("DEPRECATION")
    private fun resolveResultType(intent: android.content.Intent): ResultType {
        // From API 33 the typed overload returns null for a value of the wrong class. On older
        // versions the safe cast does the same, so both paths fall back to TOUR_GROUP.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(RESULT_TYPE, ResultType::class.java)
        } else {
            intent.getSerializableExtra(RESULT_TYPE) as? ResultType
        } ?: ResultType.TOUR_GROUP
    }
}
