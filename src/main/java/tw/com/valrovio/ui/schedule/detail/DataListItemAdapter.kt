/*
 * Flattens a list of ScheduleDetailData groups into one RecyclerView sequence of
 * ScheduleDetailDataItem rows and styles the rows at each group's edges. bindDataList stores the
 * groups and rebuilds the flat list. Item count, view type and binding then walk dataList in that
 * same group order to map a position to its place in a group. Each holder gets this adapter as its
 * listener, and the adapter passes file, dialer, map and link clicks unchanged to the listener
 * given in its constructor.
 */
package tw.com.valrovio.ui.schedule.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.ScheduleDetailData
import tw.com.valrovio.api.response.ScheduleDetailDataItem
import tw.com.valrovio.databinding.ItemScheduleDetailDataListContentItemBinding

class DataListItemAdapter(
    private var context: Context,
    private val listener: DataListItemAdapter.DataListItemHolderListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataListItemHolder.DataListItemHolderListener {

    /**
     * Rows of every group, concatenated in group order; a position from onBindViewHolder indexes
     * straight into this list.
     */
    private val scheduleDetailDataContentList = mutableListOf<ScheduleDetailDataItem>()
    /**
     * The groups as last bound; the loops over it must run in the same order as the concatenation
     * above so positions line up.
     */
    private var dataList = listOf<ScheduleDetailData>()

    /**
     * The four overrides forward holder events one to one, so the screen's listener never talks to
     * holders directly.
     */
    override fun fileClick(tourCode: String, tourDate: String, deputyFileName:String, fileText: String) {
        listener.fileClick(tourCode,tourDate, deputyFileName,fileText)
    }

    override fun openDialer(salesPhone: String) {
        listener.openDialer(salesPhone)
    }

    override fun openMap(latitude: Double, longitude: Double, address: String) {
        listener.openMap(latitude, longitude, address)
    }

    override fun clickLink(type: String,value :ScheduleDetailDataItem) {
        listener.clickLink(type,value)
    }

    /**
     * Sums the group sizes, which equals the size of the flat list built in bindDataList; empty
     * groups add no rows.
     */
    override fun getItemCount(): Int {
        var itemCount = 0
        for (item in dataList) {
            itemCount += item.detailScheduleDetailDataItemList.size
        }
        return itemCount
    }

    /**
     * Rows at a group edge get their own holders (1 first, 2 last, 3 both, 0 a middle row), since
     * margins and the last line are only ever set on a holder.
     */
    override fun getItemViewType(position: Int): Int {
        // Example with group sizes [1, 3]: position 0 is both first and last of group one (3), 1
        // is first of group two (1), 2 is a middle row (0), 3 is last (2).
        var viewType = 0
        var itemOrderCount = 0
        for (item in dataList) {
            val itemCount = item.detailScheduleDetailDataItemList.size
            if (position == itemOrderCount) viewType = viewType or 1
            if (position == itemCount + itemOrderCount - 1) viewType = viewType or 2
            itemOrderCount += itemCount
        }
        return viewType
    }

    /**
     * Only one holder type is built; setResource hands it the context and this adapter before it
     * is returned, so its lateinit fields are set before any setData call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return DataListItemHolder(ItemScheduleDetailDataListContentItemBinding.bind(inflater.inflate(R.layout.item_schedule_detail_data_list_content_item, parent, false))).setResource(context,this)
    }

    /**
     * Walks the groups to find whether the position starts or ends one; a group of size 1 hits the
     * first branch because both tests match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DataListItemHolder) {
            var itemOrderCount = 0
            for (item in dataList) {
                val itemCount = item.detailScheduleDetailDataItemList.size
                if (position == itemCount + itemOrderCount - 1 && position == itemOrderCount) {
                    holder.setLastLineShow()
                    holder.setMarginTopAndBottom()
                }else if ( position == itemOrderCount) {
                    holder.setMarginTop()
                } else if (position == itemCount + itemOrderCount - 1) {
                    holder.setLastLineShow()
                    holder.setMarginBottom()
                }
                itemOrderCount += itemCount
            }
            // Bound after the edge styling, using the flat list so the index equals the adapter
            // position.
            holder.setData(scheduleDetailDataContentList[position])
        } else {
            // Unreachable in practice, since onCreateViewHolder only ever returns
            // DataListItemHolder.
            throw Exception("holder not match:$holder")
        }
    }

    /**
     * Replaces the groups and rebuilds the flat list in the same order, then redraws every row.
     */
    fun bindDataList(scheduleDetailDataList : List<ScheduleDetailData>) {
        dataList = scheduleDetailDataList
        scheduleDetailDataContentList.clear()
        for (item in dataList) {
            scheduleDetailDataContentList.addAll(item.detailScheduleDetailDataItemList)
        }
        notifyDataSetChanged()
    }

    /**
     * Mirrors DataListItemHolder's listener so the screen can receive the same four events from
     * the adapter.
     */
    interface DataListItemHolderListener {
        fun fileClick(tourCode: String, tourDate: String, deputyFileName:String, fileText: String)
        fun openDialer(salesPhone: String)
        fun openMap(latitude: Double, longitude: Double, address: String)
        fun clickLink(type: String,value :ScheduleDetailDataItem)
    }
}
