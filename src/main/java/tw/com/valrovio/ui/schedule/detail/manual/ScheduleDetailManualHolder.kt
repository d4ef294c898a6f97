/*
 * Binds one ContentItem into a row that shows either a title block or body text, chosen by the
 * item's content type.
 */
package tw.com.valrovio.ui.schedule.detail.manual

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.ContentItem
import tw.com.valrovio.databinding.ItemScheduleDetailManualBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class ScheduleDetailManualHolder(
    private val itemBinding: ItemScheduleDetailManualBinding
) : RecyclerView.ViewHolder(itemBinding.root) {
    private var context: Context? = null

    fun setResource(context: Context): ScheduleDetailManualHolder {
        this.context = context
        return this
    }

    /**
     * Holders are reused, so both branches set the visibility of both views. An item whose
     * contentType equals the one fixed title string goes into the title layout. Any other type,
     * including null, is shown as body text.
     */
    fun setData(content: ContentItem) {
        if (content.contentType == "文字-標題") {
            itemBinding.titleLayout.show()
            itemBinding.content.gone()
            itemBinding.titleWord.text = content.contentValue
        } else {
            itemBinding.titleLayout.gone()
            itemBinding.content.show()
            itemBinding.content.text = content.contentValue
        }
    }
}
