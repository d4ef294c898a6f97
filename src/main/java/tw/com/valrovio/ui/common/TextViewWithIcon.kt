/*
 * A horizontal row view that pairs an icon with text, inflated from a layout into its binding. The
 * icon comes from either a resource id or a URL loaded with Glide. The background color is passed
 * as a string and parsed.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTextviewWithIconBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show

class TextViewWithIcon(context: Context) : LinearLayout(context) {

    private val viewBinding: CustomViewTextviewWithIconBinding =
        CustomViewTextviewWithIconBinding.bind(
            inflate(context, R.layout.custom_view_textview_with_icon, this))

    fun setBackGroundColor(colorCode: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one without the leading #.
        viewBinding.root.setBackgroundColor(Color.parseColor(colorCode))
    }

    /**
     * 設置icon
     * @param imageResource 圖片資源 id
     */
    fun setIconResource(imageResource: Int) {
        viewBinding.icon.show()
        viewBinding.icon.setImageResource(imageResource)
    }

    fun setIconFromUrl(url: String) {
        // For an empty URL, the icon is set invisible, keeping its space, and no Glide load is
        // started.
        if (url.isEmpty()) {
            viewBinding.icon.invisible()
            return
        }

        viewBinding.icon.show()
        Glide.with(context).load(url).centerCrop().into(viewBinding.icon)
    }

    fun setTextView(text: String) {
        viewBinding.content.show()
        viewBinding.content.text = text
    }
}
