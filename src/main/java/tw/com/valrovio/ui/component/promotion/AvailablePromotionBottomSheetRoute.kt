/*
 * Connects the available-promotion bottom sheet to its view model: clicks become contract intents,
 * collected state is rendered, and one-shot effects become navigation callbacks, toasts and an
 * analytics event. The list request is sent on first composition and again whenever product,
 * business type or city changes.
 */
package tw.com.valrovio.ui.component.promotion

import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tw.com.valrovio.R
import tw.com.valrovio.api.request.member.AvailablePromotionListRequest
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent

@Composable
fun AvailablePromotionBottomSheetRoute(
    productNo: String,
    promoBizType: String,
    cityName: String,
    onNavigatePromoDetail: (String) -> Unit,
    onNavigateLogin: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: AvailablePromotionViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so the sheet only redraws while
    // visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Both fallback texts are resolved here because stringResource is composable and cannot be
    // called inside the effect coroutine.
    val successMsg = stringResource(R.string.promo_code_receive_success)
    val failMsg = stringResource(R.string.add_promo_fail_alert)

    // Dismissing the sheet by gesture or outside tap calls onDismiss directly, bypassing the view
    // model, while the close button goes through an intent.
    AvailablePromotionBottomSheet(
        state = state,
        onRetryClick = {
            viewModel.handleIntent(AvailablePromotionContract.Intent.Retry)
        },
        onReceiveClick = { promoCode ->
            viewModel.handleIntent(AvailablePromotionContract.Intent.OnReceiveClick(promoCode))
        },
        onPromoDetailClick = { promoUrl ->
            viewModel.handleIntent(AvailablePromotionContract.Intent.OnPromoDetailClick(promoUrl))
        },
        onCloseClick = {
            viewModel.handleIntent(AvailablePromotionContract.Intent.OnCloseClick)
        },
        onDismissRequest = onDismiss
    )

    // Handle initial request
    LaunchedEffect(productNo, promoBizType, cityName) {
        // Changing any of the three keys cancels this effect and relaunches it, sending a fresh
        // Initialize.
        viewModel.handleIntent(
            AvailablePromotionContract.Intent.Initialize(
                AvailablePromotionListRequest(
                    promoBizType = promoBizType,
                    productNo = productNo,
                    cityName = cityName
                )
            )
        )
    }

    // Handle effects
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once per composition and survives recompositions.
        viewModel.effect.collect { effect ->
            when (effect) {
                is AvailablePromotionContract.Effect.NavigatePromoDetail -> {
                    onNavigatePromoDetail(effect.url)
                }
                is AvailablePromotionContract.Effect.NavigateLogin -> {
                    onNavigateLogin()
                }
                is AvailablePromotionContract.Effect.Dismiss -> {
                    onDismiss()
                }
                is AvailablePromotionContract.Effect.OnReceiveSuccess -> {
                    // A null or empty server message falls back to the resource text, so "" shows
                    // successMsg.
                    Toast.makeText(
                        context, effect.message?.takeIf { it.isNotEmpty() } ?: successMsg, Toast.LENGTH_LONG
                    ).show()
                    // Only a successful receive is logged, with an empty Bundle.
                    FirebaseAnalyticManager.setLogEvent(
                        context, Bundle(), OtherEvent.APP_PROMOTION_BINDING
                    )
                }
                is AvailablePromotionContract.Effect.OnReceiveFail -> {
                    Toast.makeText(
                        context, effect.message?.takeIf { it.isNotEmpty() } ?: failMsg, Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
