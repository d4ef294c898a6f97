/*
 * Full-size loading overlay that inflates its layout into itself when constructed. setBackground
 * swaps the background of the inflated root using a resource ID.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewLoadingBinding

class LoadingView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val v: CustomViewLoadingBinding = CustomViewLoadingBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setBackground(resId: Int) {
        v.root.setBackgroundResource(resId)
    }
}
