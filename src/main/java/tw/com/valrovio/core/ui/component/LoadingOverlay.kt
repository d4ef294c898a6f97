package tw.com.valrovio.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * 載入中遮罩
 *
 * @param modifier Modifier
 * @param backgroundColor 背景色
 */
@Composable
fun LoadingOverlay(
    modifier: Modifier = Modifier,
    backgroundColor: LoadingOverlayBackgroundColor = LoadingOverlayBackgroundColor.WHITE,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor.toColor())
            // 攔截並消費所有觸控事件，避免傳遞到遮罩下方的內容
            // Keyed on Unit, so the pointer input coroutine is not restarted on recomposition. Every
            // change is consumed in the Initial pass, before descendants see it. The loop ends only
            // when the coroutine is cancelled as the overlay leaves composition.
            .pointerInput(Unit) {
                awaitPointerEventScope {
                    while (true) awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = AppTheme.colorScheme.border.brandPrimary.base,
            strokeWidth = 4.dp,
        )
    }
}

@Composable
private fun LoadingOverlayBackgroundColor.toColor(): Color =
    when (this@toColor) {
        LoadingOverlayBackgroundColor.WHITE -> AppTheme.colorScheme.surface.neutral.white
        // Content underneath stays visible, but the overlay still consumes touches.
        LoadingOverlayBackgroundColor.TRANSPARENT -> Color.Transparent
    }

//region Preview
@Preview
@Composable
private fun LoadingOverlayPreview() {
    LoadingOverlay()
}
//endregion
