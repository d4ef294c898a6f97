package tw.com.valrovio.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

object ComposableSingletonsMainScreenKt {
    // Page content of the main HorizontalPager
    internal val lambda330825534: @Composable PagerScope.(Int) -> Unit = { page ->
        MainPager(page)
    }
}
