package tw.com.valrovio.ui.home.site_search.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder

/**
 * The lambda is stored once in this object, so every card reuses one instance.
 */
internal object `ComposableSingletons$HomeSiteSearchResultCardKt` {
    // Placeholder shown while the result card image is not available
    internal val `lambda$2076751825`: @Composable () -> Unit = {
        ColaLogoPlaceholder(47.dp, 35.dp)
    }
}
