/*
 * Binds one CONTENT row: tag chips inflated from item_007aff_rectangle_text above an HTML body
 * with clickable links and selectable text. setResult walks the given list, but every pass
 * rewrites the same views, so with several entries only the last stays visible. The adapter always
 * passes one entry per row.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature.holder

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTagListAndContentBinding
import tw.com.valrovio.databinding.Item007affRectangleTextBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature.FeatureItemContent

class TourGroupScheduleFeaturesContentHolder(
    private val context: Context,
    private val v: CustomViewTagListAndContentBinding
) : RecyclerView.ViewHolder(v.root) {

    fun setResult(content: List<FeatureItemContent>) {
        content.forEach {
            if (it.tagList.isNotNullAndNotEmpty()) {
                // Old chips are removed first because a recycled holder still carries the tags
                // from its previous row.
                v.tagLayout.removeAllViews()
                // a recycled holder may have hidden the tag layout before
                v.tagLayout.visibility = View.VISIBLE
                it.tagList.forEach { tagName ->
                    val tagLayout = View.inflate(context, R.layout.item_007aff_rectangle_text, null)
                    val tagView = Item007affRectangleTextBinding.bind(tagLayout)
                    tagView.textView.text = tagName
                    v.tagLayout.addView(tagLayout)
                }
            } else {
                v.tagLayout.gone()
            }

            v.content.apply {
                // FROM_HTML_SEPARATOR_LINE_BREAK_DIV puts a single line break, not a blank line,
                // between div blocks; LinkMovementMethod then makes links in the parsed text
                // respond to taps.
                text = HtmlCompat.fromHtml(it.content, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV)
                movementMethod = LinkMovementMethod.getInstance()
                setTextIsSelectable(true)
            }
        }
    }

    /**
     * Drops carriage returns, newlines and tabs, e.g. "a\r\n\tb" becomes "ab".
     */
    private fun filterHtmlText(content: String): String {
        return content
            .replace("\r", "")
            .replace("\n", "")
            .replace("\t", "")
    }
}
