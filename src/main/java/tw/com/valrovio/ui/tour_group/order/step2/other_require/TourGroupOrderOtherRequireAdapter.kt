/*
 * Renders a flat list of OtherRequireItem as two row kinds: items with a non-empty title become
 * title rows, and the rest become checkbox rows built from their contentList. Checkbox clicks
 * travel from the content holder through this adapter to the owning listener. The adapter keeps no
 * check state of its own and reads isChecked from the list it was given whenever a row binds.
 */
package tw.com.valrovio.ui.tour_group.order.step2.other_require

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.CustomViewCheckboxTextItemBinding
import tw.com.valrovio.databinding.CustomViewTitleBinding
import tw.com.valrovio.ui.tour_group.order.step2.OtherRequireItem

class TourGroupOrderOtherRequireAdapter(
    private val context: Context,
    private val listener: TourGroupOrderOtherRequireAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() , TourGroupOrderOtherRequireContentHolder.TourGroupOrderOtherRequireContentHolderListener{

    /**
     * An item with a non-empty title is a title row even if it also carries a contentList.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            requireList[position].title.isNotEmpty() -> TITLE_TYPE
            else -> ITEM_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            TITLE_TYPE -> {
                val view = CustomViewTitleBinding.inflate(LayoutInflater.from(context))
                TourGroupOrderOtherRequireTitleHolder(view)
            }
            ITEM_TYPE -> {
                val view = CustomViewCheckboxTextItemBinding.inflate(LayoutInflater.from(context))
                TourGroupOrderOtherRequireContentHolder(view, this)
            }

            else -> throw Exception("No Match ViewType:$viewType")
        }
    }

    /**
     * A non-empty payload, such as the one from notifyItemChanged(index, true), only refreshes the
     * checkbox; title rows ignore payload binds. An empty payload falls back to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            when (holder) {
                is TourGroupOrderOtherRequireContentHolder -> {
                    requireList[position].contentList?.let{
                        holder.setIsChecked(it.isChecked)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        when(holder){
            is TourGroupOrderOtherRequireTitleHolder -> {
                holder.setResult(requireList[position].title)
                // title records the most recently bound title row, and each content row bound
                // after it receives this value.
                title = requireList[position].title
            }
            is TourGroupOrderOtherRequireContentHolder -> {
                // An item that is neither titled nor has a contentList binds nothing.
                requireList[position].contentList?.let{
                    holder.setResult(title, it)
                }
            }
        }
    }

    override fun getItemCount(): Int = requireList.size

    interface TourGroupOrderOtherRequireAdapterListener{
        fun onOtherRequireItemIsClick(index: Int)
    }

    /**
     * Passes the holder's adapter position through unchanged.
     */
    override fun onOtherRequireItemIsClick(index: Int) {
        listener.onOtherRequireItemIsClick(index)
    }

    private var requireList: List<OtherRequireItem> = listOf()
    private var title = ""

    /**
     * Stores the reference without notifying. The caller either sets the data before attaching the
     * adapter or calls a notify method afterwards.
     */
    fun setRequireListData(data: List<OtherRequireItem>){
        requireList = data
    }

    companion object{
        private const val TITLE_TYPE = 1
        private const val ITEM_TYPE = 2
    }
}
