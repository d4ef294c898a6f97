package tw.com.valrovio.core.ui.component.ad.a

import androidx.compose.runtime.Composable

import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder

/**
 * Placeholder content for ad A images, sized by HomeAdADimensions rather than fixed here.
 */
internal object HomeAdASectionPlaceholder {
    // Logo shown while an ad image is not available
    val content: @Composable () -> Unit = {
        ColaLogoPlaceholder(
            HomeAdADimensions.placeholderLogoWidth,
            HomeAdADimensions.placeholderLogoHeight
        )
    }

}
