/*
 * Binds a list row showing an optional remark and, when a no-data message is given, a layout with
 * that message rendered as HTML.
 */
package tw.com.valrovio.ui.tour_group.list.date

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemTourGroupNoDataAndRemarkBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show

class TourGroupDateNoDataAndRemarkHolder(
    private val v: ItemTourGroupNoDataAndRemarkBinding,
) : RecyclerView.ViewHolder(v.root) {

    fun setResult(isNoData: String?, remark: String?) = v.run {
        // A null or empty remark hides the view, though its text is still set.
        this.remark.isVisible = remark.isNotNullAndNotEmpty()
        this.remark.text = remark
        if (isNoData.isNotNullAndNotEmpty()) {
            noDataLayout.show()
            // The !! holds because the check above excludes null.
            warning.setHtml(isNoData!!)
        } else {
            noDataLayout.gone()
        }
    }
}
