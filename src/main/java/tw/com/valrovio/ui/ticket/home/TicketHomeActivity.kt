/*
 * Hosts the ticket home screen in Compose and connects it to its view model. State flows from the
 * view model into TicketHomeScreen, and user actions go back as intents through handleIntent.
 * One-off effects come out through a collector that hands each one to a method of an anonymous
 * delegate, which starts activities or logs analytics events. The view model is created lazily,
 * and that first access also starts lifecycle-bound collectors for the loading overlay and base
 * effects. Initialize is sent when the composable first enters composition and again on reload,
 * while cart count and history are refreshed on every resume.
 */
package tw.com.valrovio.ui.ticket.home

import android.content.Context
import android.content.Intent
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity
import tw.com.valrovio.ui.ticket.city.TicketCityActivity
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityFragment
import tw.com.valrovio.ui.ticket.search.TicketSearchActivity
import tw.com.valrovio.util.Navigator

@AndroidEntryPoint
class TicketHomeActivity : Hilt_TicketHomeActivity() {

    /**
     * Built on first access, and that access also launches the collectors below. So loading and
     * base-effect handling begin only once something reads viewModel; in this class that happens
     * during composition or in onResume.
     */
    private val viewModel: TicketHomeViewModel by lazy {
        // The collectors and the returned value all read this one ViewModelLazy, which caches its
        // instance, so they share the same view model from the activity's store.
        val viewModelLazy = ViewModelLazy(
            TicketHomeViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras },
        )
        // While started, mirror the view model's loading state and dispatch its base effects
        lifecycleScope.launch {
            // Cancels both child collectors when the activity drops below STARTED and relaunches
            // them when it starts again, so no overlay change or base effect is handled while it
            // is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    combine(
                        viewModelLazy.value.isLoading,
                        viewModelLazy.value.isTransparentLoading,
                    ) { loading, transparentLoading ->
                        when {
                            loading -> BackgroundColor.WHITE
                            transparentLoading -> BackgroundColor.TRANSPARENT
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
                    // Each base effect goes to the activity's onHandleUiEvent first; the generic
                    // handleBaseUiEvent runs only when that returns false.
                    viewModelLazy.value.baseEffect.collect { effect ->
                        if (!onHandleUiEvent(effect)) {
                            handleBaseUiEvent(effect)
                        }
                    }
                }
            }
        }
        // The value handed out as viewModel is the same instance the collectors above observe.
        viewModelLazy.value
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, TicketHomeActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TicketHomeRoute(
                viewModel = viewModel,
                uiDelegate = createUiDelegate(),
            )
        }
    }

    /**
     * Runs on every return to the foreground, for example after the cart or search screen closes,
     * so the cart count and history reflect changes made there. Initialize is not resent here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.handleIntent(TicketHomeContract.Intent.UpdateCartCount)
        viewModel.handleIntent(TicketHomeContract.Intent.UpdateHistory)
    }

    /**
     * Reload repeats the same Initialize intent that the route sends on its first composition.
     */
    override fun onReLoad() {
        viewModel.handleIntent(TicketHomeContract.Intent.Initialize)
    }

    /**
     * Each call builds a new delegate. It holds no state and only turns effects into navigation or
     * analytics calls on this activity.
     */
    private fun createUiDelegate() = object : TicketHomeContract.Delegate {
        override fun navigateBack() {
            finish()
        }

        override fun navigateToSearch() {
            // Started for a result with request code 1. The search-begin event is logged right
            // after the launch, with the same source value that setFirebaseEventWhenSearchClick
            // uses.
            launchActivityForResult(TicketSearchActivity.getIntent(context(), "全部"), 1)
            val params = Bundle().apply {
                putString("source", "首頁")
            }
            FirebaseAnalyticManager.setLogEvent(context(), params, OtherEvent.APP_TICKET_SEARCH_BEGIN)
        }

        // cityUiState may be null and is passed through unchanged.
        override fun navigateToAllPopular(cityUiState: TicketPopularCityFragment.UiState?) {
            startActivity(
                TicketCityActivity.getIntentByCityActivity(
                    context(),
                    cityUiState,
                )
            )
        }

        override fun navigateToShoppingCart(cartItemCount: String) {
            // The analytics event is logged after the cart activity is started, with the item
            // count passed through as a string.
            startActivity(TicketCartActivity.getIntent(context(), ""))
            val params = Bundle().apply {
                putString("source", "首頁")
                putString("item_number", cartItemCount)
            }
            FirebaseAnalyticManager.setLogEvent(context(), params, OtherEvent.APP_TICKET_CART_VIEW)
        }

        override fun navigateLink(linkParams: String, linkType: String) {
            // Navigator turns the link type and params into an Intent. navigateHistory below
            // differs only by also passing the source.
            val intent = Navigator.getIntent(context(), linkType, linkParams)
            startActivity(intent)
        }

        override fun navigateHistory(linkParams: String, linkType: String, source: String) {
            val intent = Navigator.getIntent(context(), linkType, linkParams, source)
            startActivity(intent)
        }

        override fun setFirebaseEventWhenViewHome() {
            FirebaseAnalyticManager.setLogEvent(context(), Bundle(), OtherEvent.APP_TICKET_HOME_VIEW)
        }

        override fun setFirebaseEventWhenSearchClick() {
            val params = Bundle().apply {
                putString("source", "首頁")
            }
            FirebaseAnalyticManager.setLogEvent(context(), params, OtherEvent.APP_TICKET_SEARCH_BEGIN)
        }

        override fun setFirebaseEventWhenCartClick(count: String) {
            val params = Bundle().apply {
                putString("source", "首頁")
                putString("item_number", count)
            }
            FirebaseAnalyticManager.setLogEvent(context(), params, OtherEvent.APP_TICKET_CART_VIEW)
        }

        override fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>) {
            val bundle = Bundle()
            // Entries with empty values are skipped, so a map of "a" to "x" and "b" to "" yields a
            // bundle holding only "a".
            params.forEach { entry ->
                if (entry.value.isNotEmpty()) {
                    bundle.putString(entry.key, entry.value)
                }
            }
            FirebaseAnalyticManager.setLogEvent(context(), bundle, eventName)
        }
    }

    @Composable
    private fun TicketHomeRoute(viewModel: TicketHomeViewModel, uiDelegate: TicketHomeContract.Delegate) {
        // Collection stops below STARTED, so while the activity is in the background the screen
        // keeps showing its last state.
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Keyed on Unit, so Initialize is sent once when the route enters composition and not
        // again on recomposition.
        LaunchedEffect(key1 = Unit) {
            viewModel.handleIntent(TicketHomeContract.Intent.Initialize)
        }

        TicketHomeScreen(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            onIntent = { intent -> viewModel.handleIntent(intent) },
            state = state,
        )

        // Effects are collected for as long as the route stays composed, and each listed effect
        // type is handed to exactly one delegate method with its fields unpacked.
        LaunchedEffect(key1 = Unit) {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is TicketHomeContract.Effect.NavigateBack -> uiDelegate.navigateBack()
                    is TicketHomeContract.Effect.NavigateToSearch -> uiDelegate.navigateToSearch()
                    is TicketHomeContract.Effect.NavigateToAllPopular -> uiDelegate.navigateToAllPopular(effect.cityUiState)
                    is TicketHomeContract.Effect.NavigateToShoppingCart -> uiDelegate.navigateToShoppingCart(effect.cartItemCount)
                    is TicketHomeContract.Effect.NavigateLink -> uiDelegate.navigateLink(effect.linkParams, effect.linkType)
                    is TicketHomeContract.Effect.NavigateHistory -> uiDelegate.navigateHistory(effect.linkParams, effect.linkType, effect.source)
                    is TicketHomeContract.Effect.SetFirebaseEventWhenViewHome -> uiDelegate.setFirebaseEventWhenViewHome()
                    is TicketHomeContract.Effect.SetFirebaseEventWhenSearchClick -> uiDelegate.setFirebaseEventWhenSearchClick()
                    is TicketHomeContract.Effect.SetFirebaseEventWhenCartClick -> uiDelegate.setFirebaseEventWhenCartClick(effect.count)
                    is TicketHomeContract.Effect.LogFirebaseEvent -> uiDelegate.logFirebaseEvent(effect.eventName, effect.params)
                }
            }
        }
    }
}
