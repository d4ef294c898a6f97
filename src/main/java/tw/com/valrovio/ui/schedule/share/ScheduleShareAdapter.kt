/*
 * Shows the schedule as checkable rows in four layouts and reports row clicks back to the
 * activity. getItemViewType picks a layout from each item's type and picSize. onCreateViewHolder
 * builds the matching holder with this adapter as its listener, and onBindViewHolder passes the
 * item and the current selection so the holder can set its checkbox. Checkboxes of bound rows are
 * listed on bind and dropped on recycle, which lets bulk select and unselect flip the visible
 * boxes while rows bound later read selectItemList. Clicks travel from holder to adapter to
 * ScheduleAdapterListener, and the activity then pushes its updated selection back.
 */
package tw.com.valrovio.ui.schedule.share

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.Schedule
import tw.com.valrovio.databinding.ItemScheduleShareBigPictureBinding
import tw.com.valrovio.databinding.ItemScheduleShareCustomBinding
import tw.com.valrovio.databinding.ItemScheduleShareSmallPictureBinding
import tw.com.valrovio.databinding.ItemScheduleShareTrafficBinding
import tw.com.valrovio.model.schedule.ShareData

class ScheduleShareAdapter(
    private val context: Context,
    private val listener: ScheduleAdapterListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ShareTrafficHolder.ScheduleShareAdapterListener,
    ShareBigPictureHolder.ScheduleShareAdapterListener,
    ShareSmallPictureHolder.ScheduleShareAdapterListener,
    ShareCustomHolder.ScheduleShareAdapterListener{

    companion object {
        const val TYPE_TRAFFIC = 0 //交通
        const val TYPE_BIG = 1 //大圖
        const val TYPE_SMALL = 2 //小圖
        const val TYPE_CUSTOM = 3 //自填
    }

    /**
     * Implemented by the activity, which owns the selection.
     */
    interface ScheduleAdapterListener {
        fun itemClick(shareData: ShareData)
    }

    private var scheduleList = listOf<Schedule>()
    /**
     * Selection that holders read at bind time; it is often the activity's own list instance
     * rather than a copy.
     */
    private var selectItemList : MutableList<ShareData> = mutableListOf()
    /**
     * Checkboxes of currently bound rows, the only ones that bulk select and unselect reach
     * directly.
     */
    private var scheduleCheckBoxList: MutableList<CheckBox> = mutableListOf()

    /**
     * Single entry point for all four holder types, and it only forwards the click.
     */
    override fun itemClick(shareData: ShareData) {
        listener.itemClick(shareData)
    }

    override fun getItemCount(): Int {
        return scheduleList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type "交通" selects TYPE_TRAFFIC and an empty type selects TYPE_CUSTOM. Any other type is
        // split by picSize: "大" gives TYPE_BIG, and every other value gives TYPE_SMALL.
        when(scheduleList[position].type){
            "交通" -> return TYPE_TRAFFIC
            "" -> return TYPE_CUSTOM
            else -> {
                return if(scheduleList[position].picSize == "大"){
                    TYPE_BIG
                }
                else{
                    TYPE_SMALL
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        when (viewType) {
            TYPE_TRAFFIC -> {
                val view = inflater.inflate(R.layout.item_schedule_share_traffic, parent, false)
                val binding = ItemScheduleShareTrafficBinding.bind(view)
                // The holder receives the context and this adapter as its click listener.
                return ShareTrafficHolder(binding).setResource(context, this)
            }
            TYPE_BIG -> {
                val view = inflater.inflate(R.layout.item_schedule_share_big_picture, parent, false)
                val binding = ItemScheduleShareBigPictureBinding.bind(view)
                return ShareBigPictureHolder(binding).setResource(context, this)
            }
            TYPE_SMALL -> {
                val view = inflater.inflate(R.layout.item_schedule_share_small_picture, parent, false)
                val binding = ItemScheduleShareSmallPictureBinding.bind(view)
                return ShareSmallPictureHolder(binding).setResource(context, this)
            }
            TYPE_CUSTOM -> {
                val view = inflater.inflate(R.layout.item_schedule_share_custom, parent, false)
                val binding = ItemScheduleShareCustomBinding.bind(view)
                return ShareCustomHolder(binding).setResource(context, this)
            }
            else -> throw Exception("viewType not match:$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ShareTrafficHolder){
            // setData receives the current selection, and the checkbox is then recorded so later
            // bulk changes reach it.
            holder.setData(scheduleList[position], selectItemList)
            scheduleCheckBoxList.add(holder.checkBox)
        }
        else if(holder is ShareBigPictureHolder){
            holder.setData(scheduleList[position], selectItemList)
            scheduleCheckBoxList.add(holder.checkBox)
        }
        else if(holder is ShareSmallPictureHolder){
            holder.setData(scheduleList[position], selectItemList)
            scheduleCheckBoxList.add(holder.checkBox)
        }
        else if(holder is ShareCustomHolder){
            holder.setData(scheduleList[position], selectItemList)
            scheduleCheckBoxList.add(holder.checkBox)
        }
        else throw Exception("holder not match:$holder")
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Unregisters the checkbox so bulk changes stop touching a view that may be rebound to
        // another item.
        super.onViewRecycled(holder)
        if(holder is ShareTrafficHolder)
            scheduleCheckBoxList.remove(holder.checkBox)
        else if(holder is ShareBigPictureHolder)
            scheduleCheckBoxList.remove(holder.checkBox)
        else if(holder is ShareSmallPictureHolder)
            scheduleCheckBoxList.remove(holder.checkBox)
        else if(holder is ShareCustomHolder)
            scheduleCheckBoxList.remove(holder.checkBox)
    }

    fun bindScheduleList(scheduleList: List<Schedule>) {
        this.scheduleList = scheduleList
        // Full refresh: every visible row is rebound with the new items.
        notifyDataSetChanged()
    }

    fun setAllScheduleNotSelected(){
        // A new empty list, so the activity's list is no longer shared until updateScheduleList or
        // setAllScheduleSelected passes it again; rows bound afterwards show as unchecked.
        this.selectItemList = mutableListOf()
        if(scheduleCheckBoxList.isNotEmpty()){
            // Only bound rows are flipped here, and off-screen rows take their state from
            // selectItemList when they are bound.
            scheduleCheckBoxList.forEach { item ->
                item.isChecked = false
            }
        }
    }

    fun setAllScheduleSelected(selectedItemList: MutableList<ShareData>){
        // Keeps the caller's list rather than a copy, so later changes there show up in rows bound
        // afterwards.
        this.selectItemList = selectedItemList
        if(scheduleCheckBoxList.isNotEmpty()){
            scheduleCheckBoxList.forEach { item ->
                item.isChecked = true
            }
        }
    }

    fun updateScheduleList(scheduleList: MutableList<ShareData>){
        // Only swaps the reference and triggers no redraw; rows pick it up the next time they are
        // bound.
        this.selectItemList = scheduleList
    }

}
