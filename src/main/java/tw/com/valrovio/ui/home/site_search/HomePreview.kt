package tw.com.valrovio.ui.home.site_search

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview settings shared by the site-search sections: a white background like the screen behind
 * them.
 */
@Preview(showBackground = true)
annotation class HomePreview
