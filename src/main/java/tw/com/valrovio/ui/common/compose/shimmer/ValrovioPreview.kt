package tw.com.valrovio.ui.common.compose.shimmer

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview settings of the shimmer placeholders: a white background like the home page behind
 * them.
 */
@Preview(showBackground = true)
annotation class ValrovioPreview
