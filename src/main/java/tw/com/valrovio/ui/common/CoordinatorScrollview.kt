package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scrolling body of a product home page under a collapsing bar. It is a NestedScrollView, so
 * its scrolls reach the CoordinatorLayout and the bar collapses and expands with the page; a
 * listener set with setOnScrollChangeListener also sees every offset, which the pages use to fade
 * their tool bar.
 */
class CoordinatorScrollview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
