/*
 * Holds a shared composable lambda that draws the gray logo placeholder at 47 by 35 dp.
 */
package tw.com.valrovio.core.ui.component.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder

@Suppress("ktlint:standard:function-naming")
internal val `lambda-1` = @Composable {
    ColaLogoPlaceholder(
        width = 47.dp,
        height = 35.dp
    )
}
