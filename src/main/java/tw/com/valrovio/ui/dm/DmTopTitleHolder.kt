/*
 * Header text row for a DM page. setResource supplies the context that the resource colours need,
 * and setResult must follow it to colour and fill the title and description. Each text view is
 * hidden when its text is empty.
 */
package tw.com.valrovio.ui.dm

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemDmTopTitleBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.ColorUtil

class DmTopTitleHolder(private val v: ItemDmTopTitleBinding) : RecyclerView.ViewHolder(v.root) {

    private lateinit var context: Context

    /**
     * Must be called before setResult, which reads context for the resource colours.
     */
    fun setResource(context: Context): RecyclerView.ViewHolder {
        this.context = context
        return this
    }

    fun setResult(dmTopTitle: String, dmTopTitleColor: String, dmTopDescription: String, dmTopDescriptionColor: String) {
        // An empty colour uses the app's black_text_light resource. A non-empty one goes through
        // ColorUtil.parseColor with "#333333" as its second argument.
        if (dmTopTitleColor.isEmpty())
            v.title.setTextColor(ContextCompat.getColor(context, R.color.black_text_light))
        else
            v.title.setTextColor(ColorUtil.parseColor(dmTopTitleColor, "#333333"))

        if (dmTopDescriptionColor.isEmpty())
            v.description.setTextColor(ContextCompat.getColor(context, R.color.black_text_light))
        else
            v.description.setTextColor(ColorUtil.parseColor(dmTopDescriptionColor, "#333333"))

        if (dmTopTitle.isEmpty()) {
            v.title.gone()
        } else {
            // show() is called explicitly because a recycled holder may have been hidden by an
            // earlier bind with empty text.
            v.title.show()
            v.title.text = dmTopTitle
        }

        if (dmTopDescription.isEmpty()) {
            v.description.gone()
        } else {
            // Same recycling reason as the title: an earlier empty description may have left this
            // view gone.
            v.description.show()
            v.description.text = dmTopDescription
        }
    }
}
