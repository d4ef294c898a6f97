package tw.com.valrovio.ui.home.site_search.result.filter

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows a composable twice in the preview pane, once in the light and once in the dark system
 * theme, so both colour sets are checked at a glance.
 */
@Preview(name = "Light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewColaDarkLight
