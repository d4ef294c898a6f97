/*
 * A two-tab switcher that restyles both tabs and a separate search container when either tab is
 * clicked, then notifies a listener. Clicking the left tab makes it bold and purple with its
 * selected background, while the right tab turns plain and gray. The search container then gets
 * the matching left background, and a right-tab click does the mirror image. Nothing is styled at
 * construction, so the selected look comes from the layout until the first click.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTabLayoutBinding

/**
 * Only this two-argument constructor exists, so both arguments are needed, though attrs may be
 * null.
 */
class TabLayoutCustomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val v = CustomViewTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: Listener? = null

    /**
     * Must be set through setSearchCustomView before any tab click, including performClickLeftTab
     * or performClickRightTab, or the click handlers throw UninitializedPropertyAccessException.
     */
    private lateinit var searchCustomView: LinearLayout

    init {
        initTab()
    }

    fun setTabText(leftText: String, rightText: String) {
        v.leftTab.text = leftText
        v.rightTab.text = rightText
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setSearchCustomView(searchCustomView: LinearLayout) {
        this.searchCustomView = searchCustomView
    }

    /**
     * Runs the same click handler as a tap, so the listener is notified as well.
     */
    fun performClickLeftTab() {
        v.leftTab.performClick()
    }

    fun performClickRightTab() {
        v.rightTab.performClick()
    }

    // region Private Methods

    private fun initTab() {
        v.leftTab.setOnClickListener {
            v.leftTab.setBackgroundResource(R.drawable.special_tab_layout_left_selected_bg)
            v.rightTab.setBackgroundResource(R.drawable.special_tab_layout_right_unselected_bg)
            v.leftTab.setTextColor(ContextCompat.getColor(context, R.color.purple_dark))
            v.rightTab.setTextColor(ContextCompat.getColor(context, R.color.gray_light))
            v.leftTab.typeface = Typeface.DEFAULT_BOLD
            v.rightTab.typeface = Typeface.DEFAULT
            searchCustomView.setBackgroundResource(R.drawable.special_search_custom_view_left_bg)
            listener?.onLeftTabClick()
        }

        v.rightTab.setOnClickListener {
            v.leftTab.setBackgroundResource(R.drawable.special_tab_layout_left_unselected_bg)
            v.rightTab.setBackgroundResource(R.drawable.special_tab_layout_right_selected_bg)
            v.leftTab.setTextColor(ContextCompat.getColor(context, R.color.gray_light))
            v.rightTab.setTextColor(ContextCompat.getColor(context, R.color.purple_dark))
            v.leftTab.typeface = Typeface.DEFAULT
            v.rightTab.typeface = Typeface.DEFAULT_BOLD
            searchCustomView.setBackgroundResource(R.drawable.special_search_custom_view_right_bg)
            listener?.onRightTabClick()
        }
    }

    // endregion

    interface Listener {
        fun onLeftTabClick()
        fun onRightTabClick()
    }
}
