/*
 * Hosts the home tab as a Compose screen inside a fragment, sending user intents to HomeViewModel
 * and turning its one-shot effects into activity launches and analytics events. When the view is
 * created, it initializes the view model, may open the introduction pages, and starts watching the
 * activity-scoped MainViewModel's selected tab so coins are refreshed whenever HOME becomes the
 * selected tab. onResume also refreshes coins, but only after the first resume and only while HOME
 * is selected. Promo links return through a result launcher that can show a coupon dialog, and a
 * finished introduction can close the host activity.
 */
package tw.com.valrovio.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTabPosition
import tw.com.valrovio.ui.MainViewModel
import tw.com.valrovio.ui.common.CouponDialog
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchActivity
import tw.com.valrovio.ui.hotel.home.HotelHomeActivity
import tw.com.valrovio.ui.introduce.IntroduceActivity
import tw.com.valrovio.ui.member.cola_coin.MemberColaCoinPassbookActivity
import tw.com.valrovio.ui.member.trace.ProductTraceActivity
import tw.com.valrovio.ui.mp.home.MpHomeActivity
import tw.com.valrovio.ui.ticket.home.TicketHomeActivity
import tw.com.valrovio.ui.tour_group.home.TourGroupHomeActivity
import tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeActivity
import tw.com.valrovio.util.AppPageProfile
import tw.com.valrovio.util.Navigator

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Fragment-scoped screen model: its state feeds HomeRoute, and its effect flow is routed to
     * the delegate from createUiDelegate.
     */
    private val viewModel by bindViewModel<HomeViewModel>(
        bindLoading = true,
        backgroundColor = BackgroundColor.WHITE
    )
    /**
     * activityViewModels scopes this to the host activity, so the selected tab read here is the
     * activity's shared state, not a copy owned by the fragment.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Skips the refresh on the first onResume. By then the view has reached STARTED, and
     * observeMainTab's collector has already received the current tab, so it has sent RefreshCoins
     * if HOME is selected.
     */
    private var hasResumedOnce = false

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created.
     * A result code of exactly 1 whose QRCODE_DATA extra is a QrCodeDataResponse opens the coupon
     * dialog. Any other code, a missing extra or an extra of another type is ignored.
     */
    private val promoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                val data = result.data
                val qrCodeData = data?.getSerializableExtra("QRCODE_DATA")
                if (qrCodeData is QrCodeDataResponse) {
                    CouponDialog(context(), qrCodeData).show()
                }
            }
        }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so a recreated
        // view builds a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { HomeRoute(model = viewModel, uiDelegate = createUiDelegate()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the view is rebuilt after being on the back
        // stack.
        viewModel.handleIntent(HomeContract.Intent.Initialize)
        // Show the introduction pages until they have been seen for version 202
        if (PreferenceManager.alreadyShowIntroduceVersionCode < 202) {
            // Uses a request code so onActivityResult below can tell how the introduction ended.
            launchActivityForResult(
                IntroduceActivity.getIntent(context()),
                APP_HOME_TO_INTRODUCE_ACTIVITY_REQUEST_CODE
            )
        }
        observeMainTab()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 from the introduction finishes the host activity; any other result
        // leaves home showing.
        if (requestCode == APP_HOME_TO_INTRODUCE_ACTIVITY_REQUEST_CODE && resultCode == 1) {
            baseActivity.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the current tab synchronously from the StateFlow's value rather than waiting for
        // the collector.
        if (hasResumedOnce && mainViewModel.state.value.selectedTab == MainTabPosition.HOME) {
            viewModel.handleIntent(HomeContract.Intent.RefreshCoins)
        }
        hasResumedOnce = true
    }

    /**
     * Sends the same Initialize intent as the first load, so a reload repeats the full initial
     * setup.
     */
    override fun onReLoad() {
        viewModel.handleIntent(HomeContract.Intent.Initialize)
    }

    private fun observeMainTab() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. distinctUntilChanged starts
            // fresh on each restart, so the current tab is emitted again and coins refresh if HOME
            // is selected.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.state.map { it.selectedTab }
                    .distinctUntilChanged()
                    .collect { selectedTab ->
                        if (selectedTab == MainTabPosition.HOME) {
                            viewModel.handleIntent(HomeContract.Intent.RefreshCoins)
                        }
                    }
            }
        }
    }

    private fun createUiDelegate(): HomeContract.Delegate = object : HomeContract.Delegate {
        override fun navigateProduct(type: HomeContract.ProductCategory) {
            // Because this when is used as an expression, it must cover every ProductCategory, so
            // adding a category requires a new branch here.
            val intent = when (type) {
                HomeContract.ProductCategory.TourGroup -> TourGroupHomeActivity.getIntent(context())
                HomeContract.ProductCategory.TripDomestic -> TripDomesticHomeActivity.getIntent(context())
                HomeContract.ProductCategory.Mp -> MpHomeActivity.getIntent(context())
                HomeContract.ProductCategory.Hotel -> HotelHomeActivity.getIntent(context())
                HomeContract.ProductCategory.Ticket -> TicketHomeActivity.getIntent(context())
            }
            safeStartActivity(intent)
        }

        override fun navigateLink(linkParams: String, linkType: String, picUrl: String) {
            val intent = Navigator.getIntent(requireContext(), linkType, linkParams)
            // Only promo-get links go through promoLauncher, so only they can produce the coupon
            // dialog; every other link type is started without a result.
            if (linkType == AppPageProfile.PROMO_GET.linkType) {
                promoLauncher.launch(intent)
            } else {
                safeStartActivity(intent)
            }
        }

        override fun navigateColaCoin() {
            safeStartActivity(MemberColaCoinPassbookActivity.getIntent(context()))
        }

        override fun navigateFavorite() {
            safeStartActivity(ProductTraceActivity.getIntent(context(), "全部"))
        }

        override fun navigateSiteSearch() {
            safeStartActivity(HomeSiteSearchActivity.getIntent(context()))
        }

        override fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>) {
            val bundle = Bundle().apply {
                // Empty values are dropped: params {a=x, b=""} produce a bundle holding only a.
                params.forEach { (k, v) -> if (v.isNotEmpty()) putString(k, v) }
            }
            FirebaseAnalyticManager.setLogEvent(context(), bundle, eventName)
        }
    }

    @Composable
    private fun HomeRoute(model: HomeViewModel, uiDelegate: HomeContract.Delegate) {
        val state = model.state.collectAsStateWithLifecycle()

        HomeScreen(
            modifier = Modifier.fillMaxSize().systemBarsPadding(),
            onIntent = model::handleIntent,
            state = state.value
        )

        // Keyed on Unit, so the collection starts once when HomeRoute enters composition and is
        // cancelled when it leaves; every effect type maps to exactly one delegate call.
        LaunchedEffect(Unit) {
            model.effect.collect { effect ->
                when (effect) {
                    is HomeContract.Effect.NavigateProduct -> uiDelegate.navigateProduct(effect.type)
                    is HomeContract.Effect.NavigateLink -> uiDelegate.navigateLink(effect.linkParams, effect.linkType, effect.picUrl)
                    is HomeContract.Effect.NavigateColaCoin -> uiDelegate.navigateColaCoin()
                    is HomeContract.Effect.NavigateFavorite -> uiDelegate.navigateFavorite()
                    is HomeContract.Effect.NavigateSiteSearch -> uiDelegate.navigateSiteSearch()
                    is HomeContract.Effect.LogFirebaseEvent -> uiDelegate.logFirebaseEvent(effect.eventName, effect.params)
                }
            }
        }
    }
    companion object {
        /**
         * Matched in onActivityResult to recognize the introduction's result; the result code that
         * finishes the activity is a separate literal 1.
         */
        const val APP_HOME_TO_INTRODUCE_ACTIVITY_REQUEST_CODE = 1
    }
}
