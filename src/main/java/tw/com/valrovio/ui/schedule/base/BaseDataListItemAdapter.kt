/*
 * Flattens a list of ScheduleDetailData groups into one run of items and binds each item to a
 * BaseDataListItemHolder. bindDataList must run first: it sets bizType and both lists, which the
 * count, view-type and bind methods all read. For every bizType except one, a group's first and
 * last items get margins and a closing line, and the view type keeps those holders apart. Dial
 * requests from holders pass through this adapter to its own listener.
 */
package tw.com.valrovio.ui.schedule.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.ScheduleDetailData
import tw.com.valrovio.api.response.ScheduleDetailDataItem
import tw.com.valrovio.databinding.ItemScheduleDetailDataListContentItemBinding

class BaseDataListItemAdapter(private var context: Context, private val listener: BaseDataListItemAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseDataListItemHolder.BaseDataListItemHolderListener {
    private val scheduleDetailDataContentList: MutableList<ScheduleDetailDataItem> = mutableListOf()

    /**
     * Kept next to the flattened list so that group edges can be found from each group's size.
     */
    private var dataList: List<ScheduleDetailData> = listOf()

    /**
     * Reading this before bindDataList would throw, but getItemCount is 0 until then, so nothing
     * gets bound.
     */
    private lateinit var bizType: String

    /**
     * Sums the group sizes, which equals the flattened list's size once bindDataList has run.
     */
    override fun getItemCount(): Int {
        var count = 0

        dataList.forEach {
            count += it.detailScheduleDetailDataItemList.size
        }

        return count
    }

    /**
     * Holders are kept apart by the group edges they frame, since margins and the last line are
     * only ever set on a holder.
     */
    override fun getItemViewType(position: Int): Int {
        // This one bizType skips edge styling, so all of its holders share type 0.
        if (bizType == "國內旅遊") return 0

        // Bit 1 marks a group's first item, bit 2 its last, and 3 an item that is both. Example:
        // groups of sizes 2 and 1 give types 1, 2 and 3 for positions 0, 1 and 2. Middle items of
        // longer groups stay 0.
        var type = 0
        var initPosition = 0

        dataList.forEach {
            val endPosition = initPosition + it.detailScheduleDetailDataItemList.size - 1

            if (position == endPosition && position == initPosition) {
                type = type or 3
            } else if (position == initPosition) {
                type = type or 1
            } else if (position == endPosition) {
                type = type or 2
            }

            initPosition += it.detailScheduleDetailDataItemList.size
        }

        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemScheduleDetailDataListContentItemBinding.bind(inflater.inflate(R.layout.item_schedule_detail_data_list_content_item, parent,false))

        // The holder gets this adapter as its listener, which is how the openDialer below is
        // reached.
        return BaseDataListItemHolder(binding).also { it.setResource(context, this) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is BaseDataListItemHolder) {
            throw Exception("holder not match:$holder")
        }

        // Walks the groups the same way getItemViewType does. Middle positions get no margin call,
        // relying on type-0 holders never having been given edge styling.
        if (bizType != "國內旅遊") {
            var initPosition = 0

            dataList.forEach {
                val endPosition = initPosition + it.detailScheduleDetailDataItemList.size - 1

                if (position == endPosition && position == initPosition) {
                    holder.setLastLineShow()
                    holder.setMarginTopAndBottom()
                } else if (position == initPosition) {
                    holder.setMarginTop()
                } else if (position == endPosition) {
                    holder.setLastLineShow()
                    holder.setMarginBottom()
                }

                initPosition += it.detailScheduleDetailDataItemList.size
            }
        }

        holder.setData(scheduleDetailDataContentList[position])
    }

    /**
     * Forwards a holder's dial request unchanged.
     */
    override fun openDialer(salesPhone: String) {
        listener.openDialer(salesPhone)
    }

    fun bindDataList(scheduleDetailDataList: List<ScheduleDetailData>, bizType:String) {
        this.bizType = bizType

        dataList = scheduleDetailDataList

        // Clearing before refilling keeps positions in step with dataList. notifyDataSetChanged
        // then redraws every row, since no finer change is worked out.
        scheduleDetailDataContentList.clear()

        scheduleDetailDataList.forEach {
            scheduleDetailDataContentList.addAll(it.detailScheduleDetailDataItemList)
        }
        notifyDataSetChanged()
    }

    interface BaseDataListItemAdapterListener {
        fun openDialer(salesPhone: String)
    }
}
