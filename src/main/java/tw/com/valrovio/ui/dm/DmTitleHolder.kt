/*
 * Row holder for a DM section title, with a plain variant and a result variant that recolours the
 * title on a background colour string.
 */
package tw.com.valrovio.ui.dm

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.CustomViewTitleBinding
import tw.com.valrovio.databinding.ItemDmTitleBinding
import tw.com.valrovio.extension.gone

class DmTitleHolder(private val v: ItemDmTitleBinding) : RecyclerView.ViewHolder(v.root) {

    fun setTitle(title: String) {
        v.title.setTitleText(title)
        v.title.hideSeparationLine()
    }

    fun setResult(title: String, layoutBackgroundColor: String) {
        // Binds the title custom view's inner layout so its line, text and background can be
        // styled directly.
        CustomViewTitleBinding.bind(v.title).apply {
            v.title.setTitleText(title)
            purpleLine.gone()
            titleText.setTextColor(Color.parseColor("#ffffff"))

            // A string without '#', such as "red", goes straight to black without parsing; a
            // malformed '#' string such as "#zz" also ends up black through the catch.
            if (layoutBackgroundColor.contains("#"))
                backgroundLayout.setBackgroundColor(try { Color.parseColor(layoutBackgroundColor) } catch (e: IllegalArgumentException) { Color.parseColor("#000000") })
            else
                backgroundLayout.setBackgroundColor(Color.parseColor("#000000"))

            v.title.hideSeparationLine()
        }
    }
}
