/*
 * Wraps content so both theme locals resolve to the default typography and color scheme, replacing
 * any values provided further up.
 */
@file:JvmName("AppThemeKt")

package tw.com.valrovio.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalAppTypography provides DefaultAppTypography,
        LocalAppColorScheme provides DefaultAppColorScheme,
    ) {
        content()
    }
}
