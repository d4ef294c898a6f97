package tw.com.valrovio.ui.component.promotion

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AvailablePromotionBottomSheet(
    state: AvailablePromotionContract.State,
    onRetryClick: () -> Unit,
    onReceiveClick: (ActivityNo: String) -> Unit,
    onPromoDetailClick: (ActivityNo: String) -> Unit,
    onCloseClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Opens fully expanded with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // The sheet closes by scrim tap, back or a swipe, through onDismissRequest, or by the screen's
    // close button. (material3 1.3.1 has no switch for the sheet's drag gestures.)
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetGesturesEnabled = false,
        sheetState = sheetState,
        shape = RectangleShape,
        containerColor = Color.Transparent,
        contentColor = Color.Unspecified,
        tonalElevation = 0.dp,
        scrimColor = Color.Black.copy(alpha = .5f),
        dragHandle = null,
        contentWindowInsets = { WindowInsets.navigationBars },
    ) {
        AvailablePromotionScreen(
            state = state,
            onRetryClick = onRetryClick,
            onReceiveClick = onReceiveClick,
            onPromoDetailClick = onPromoDetailClick,
            onCloseClick = {
                // Animate the sheet closed before notifying the caller
                coroutineScope.launch {
                    // hide() suspends until the close animation finishes, so the caller can drop
                    // the sheet afterwards without cutting the animation short. If the scope is
                    // cancelled first, onCloseClick is skipped.
                    sheetState.hide()
                    onCloseClick()
                }
            }
        )
    }
}
