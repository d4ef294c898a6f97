/*
 * Adapts a list of ContentItem to rows of one layout, each bound by a ScheduleDetailManualHolder.
 * The list starts empty and is replaced as a whole through bindContentList.
 */
package tw.com.valrovio.ui.schedule.detail.manual

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.ContentItem
import tw.com.valrovio.databinding.ItemScheduleDetailManualBinding

class ScheduleDetailManualAdapter(
    private var context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var contentList: List<ContentItem> = listOf()

    override fun getItemCount(): Int {
        return contentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemScheduleDetailManualBinding.bind(
            inflater.inflate(R.layout.item_schedule_detail_manual,parent,false)
        )
        // setResource hands the adapter's context to the holder and returns the holder itself, so
        // the result can be returned directly.
        return ScheduleDetailManualHolder(binding).setResource(context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ScheduleDetailManualHolder) {
            holder.setData(contentList[position])
        } else {
            // onCreateViewHolder only ever builds ScheduleDetailManualHolder, so this branch is
            // reached only if some other holder is passed in.
            throw Exception("holder not match:$holder")
        }
    }

    fun bindContentList(contentList: List<ContentItem>) {
        this.contentList = contentList
        // The list is replaced by reference, so a full data-set refresh is used instead of
        // per-item change notifications.
        notifyDataSetChanged()
    }
}
