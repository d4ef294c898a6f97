/*
 * Holds a single composable lambda that draws a sample notice dialog with a fixed icon, a Chinese
 * title and message, and two buttons.
 */
package tw.com.valrovio.core.ui.component.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import tw.com.valrovio.core.ui.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsColaNoticeDialogKt {
    /**
     * Built once as a property of the object, so every caller shares the same lambda. Both button
     * clicks are empty, so tapping either does nothing.
     */
    internal val lambda2040033130: @Composable () -> Unit = @Composable {
        ColaNoticeDialogSurface(
            icon = painterResource(id = R.drawable.ic_extend),
            title = "延長查看時間？",
            message = "瀏覽時間已超過15分鐘，是否需要延長查看時間？",
            primaryButton =
                ColaNoticeDialogButtonSpec(
                    "繼續瀏覽",
                    onClick = {},
                ),
            secondaryButton =
                ColaNoticeDialogButtonSpec(
                    "重新整理",
                    onClick = {},
                ),
        )
    }
}
