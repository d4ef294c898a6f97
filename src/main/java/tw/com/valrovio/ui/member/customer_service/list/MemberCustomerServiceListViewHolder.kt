/*
 * Renders one consult row: title labels built at bind time, the content text, an unread dot and
 * the divider. The unread state drives both the dot and the content color. A tap reports the
 * consultNo and then clears the mark on screen.
 */
package tw.com.valrovio.ui.member.customer_service.list

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.member.MemberCustomerServiceListConsult
import tw.com.valrovio.databinding.ItemMemberCustomerServiceListBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show

class MemberCustomerServiceListViewHolder(
    private val itemBinding: ItemMemberCustomerServiceListBinding,
    private val listener: MemberCustomerServiceListViewHolderListener
): RecyclerView.ViewHolder(itemBinding.root) {

    private val context: Context = itemBinding.root.context

    fun bind(consult: MemberCustomerServiceListConsult, isShowDivider: Boolean) {

        // Holders are recycled, so the previous consult's title views must be removed first, or
        // they would pile up.
        itemBinding.consultTitleList.removeAllViews()
        // Adds one 12sp gray_light TextView per title entry. An empty title list leaves the
        // container empty.
        consult.consultTitleList.forEach { item ->
            val textView = TextView(context).apply {
                text = item.text
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(context.getColor(R.color.gray_light))
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            }
            itemBinding.consultTitleList.addView(textView)
        }

        itemBinding.content.text = consult.consultContent
        setIsNewDataMark(consult.newDataMark)

        itemBinding.divider.setIsShow(isShowDivider)

        // The click listener is replaced on every bind, so it always captures the consult
        // currently shown.
        itemBinding.root.setOnClickListener {
            listener.onItemClicked(consult.consultNo)
            // Only the views change here. consult.newDataMark keeps its value, so a later rebind
            // from the same data shows the mark again.
            setIsNewDataMark(false)
        }
    }

    /**
     * True shows the dot and colors the content with primary. False hides the dot with invisible()
     * and sets the content back to gray_light.
     */
    private fun setIsNewDataMark(newDataMark: Boolean) {
        itemBinding.unread.apply {
            if (newDataMark) show() else invisible()
        }
        val colorId = if (newDataMark) R.color.primary else R.color.gray_light
        itemBinding.content.setTextColor(context.getColor(colorId))
    }

    interface MemberCustomerServiceListViewHolderListener {

        fun onItemClicked(consultNo: Int)
    }
}
