/*
 * Shows a list of Schedule items in a RecyclerView, followed by one extra footer row, and picks
 * one of five row layouts for each item. bindScheduleList replaces the list, the coming-soon
 * position and the focus positions, then redraws every row. onBindViewHolder turns these values
 * into per-row flags for each holder. The adapter passes itself to every holder as its listener
 * and forwards their callbacks unchanged to the listener given at construction.
 */
package tw.com.valrovio.ui.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import tw.com.valrovio.R
import tw.com.valrovio.api.response.Schedule
import tw.com.valrovio.databinding.ItemScheduleBigPictureBinding
import tw.com.valrovio.databinding.ItemScheduleCustomBinding
import tw.com.valrovio.databinding.ItemScheduleLastBinding
import tw.com.valrovio.databinding.ItemScheduleSmallPictureBinding
import tw.com.valrovio.databinding.ItemScheduleTrafficBinding

class ScheduleAdapter(private val context: Context, private val listener: ScheduleAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), TrafficHolder.ScheduleAdapterListener,
    BigPictureHolder.ScheduleAdapterListener, SmallPictureHolder.ScheduleAdapterListener,
    CustomHolder.ScheduleAdapterListener, LastItemHolder.ScheduleAdapterListener {
    private var scheduleList = listOf<Schedule>()
    /**
     * Index in scheduleList whose row gets the coming-soon flag; null means no row gets it.
     */
    private var comingSoonPosition: Int? = null
    /**
     * Row indices passed to holders as focused; null leaves both focus flags false for every row.
     */
    private var focusPointPosition: List<Int>? = null

    companion object {
        /**
         * View type codes shared by getItemViewType and onCreateViewHolder, which throws for any
         * other value.
         */
        const val TYPE_TRAFFIC = 0
        const val TYPE_BIG = 1
        const val TYPE_SMALL = 2
        const val TYPE_CUSTOM = 3
        const val TYPE_LAST = 4
    }

    override fun getRoute(schedule: Schedule) {
        listener.getRoute(schedule)
    }

    override fun timeModify(fullTime: String, no: String) {
        listener.timeModify(fullTime, no)
    }

    override fun itemClick(schedule: Schedule) {
        listener.itemClick(schedule)
    }

    override fun lastItemTextViewClick() {
        listener.lastItemTextViewClick()
    }

    /**
     * The extra row is the footer, so an empty list still yields a count of 1.
     */
    override fun getItemCount(): Int = scheduleList.size + 1

    /**
     * The footer check must come first, because indexing scheduleList at its size would go out of
     * bounds. Next, the type is compared with an escaped string for traffic rows, and an empty
     * type gives a custom row. Only the remaining items look at picSize, so a traffic item stays a
     * traffic row whatever its picSize is.
     */
    override fun getItemViewType(position: Int): Int = if (position == scheduleList.size) {
        TYPE_LAST
    } else if (scheduleList[position].type == "\u4ea4\u901a") {
        TYPE_TRAFFIC
    } else if (scheduleList[position].type == "") {
        TYPE_CUSTOM
    } else if (scheduleList[position].picSize == "\u5927") {
        TYPE_BIG
    } else {
        TYPE_SMALL
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself; parent is passed
     * only so its layout params apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(context).let { inflater ->
            when (viewType) {
                TYPE_TRAFFIC -> TrafficHolder(this, ItemScheduleTrafficBinding.bind(
                    inflater.inflate(R.layout.item_schedule_traffic, parent, false)
                ))
                TYPE_BIG -> BigPictureHolder(context, this, ItemScheduleBigPictureBinding.bind(
                    inflater.inflate(R.layout.item_schedule_big_picture, parent, false)
                ))
                TYPE_SMALL -> SmallPictureHolder(context, this, ItemScheduleSmallPictureBinding.bind(
                    inflater.inflate(R.layout.item_schedule_small_picture, parent, false)
                ))
                TYPE_CUSTOM -> CustomHolder(this, ItemScheduleCustomBinding.bind(
                    inflater.inflate(R.layout.item_schedule_custom, parent, false)
                ))
                TYPE_LAST -> LastItemHolder(context, this, ItemScheduleLastBinding.bind(
                    inflater.inflate(R.layout.item_schedule_last, parent, false)
                ))
                else -> throw Exception("viewType not match:$viewType")
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var isFocusPosition = false
        var preIsFocusPosition = false
        // Example: with focus [3, 4], position 4 gets both flags true, and position 5 gets only
        // preIsFocusPosition true.
        focusPointPosition?.let {
            isFocusPosition = focusPointPosition!!.contains(position)
            preIsFocusPosition = focusPointPosition!!.contains(position - 1)
        }
        // Local copy so the null check and the comparison below read the same value.
        val comingSoonPosition = comingSoonPosition
        when(holder) {
            is TrafficHolder -> {
                // The arguments are the item, whether it is the first row, whether it is the
                // coming-soon row, and the two focus flags.
                holder.setData(scheduleList[position], position == 0,
                    comingSoonPosition != null && position == comingSoonPosition, isFocusPosition, preIsFocusPosition)
                // Only the last schedule item hides its bottom line. With 3 items, row 2 hides it
                // and row 3 is the footer.
                if (position == scheduleList.size - 1) {
                    holder.hideBottomLine()
                } else {
                    holder.showBottomLine()
                }
            }
            is BigPictureHolder -> {
                holder.setData(scheduleList[position], position == 0,
                    comingSoonPosition != null && position == comingSoonPosition, isFocusPosition, preIsFocusPosition)
                if (position == scheduleList.size - 1) {
                    holder.hideBottomLine()
                } else {
                    holder.showBottomLine()
                }
            }
            is SmallPictureHolder -> {
                holder.setData(scheduleList[position], position == 0,
                    comingSoonPosition != null && position == comingSoonPosition, isFocusPosition, preIsFocusPosition)
                if (position == scheduleList.size - 1) {
                    holder.hideBottomLine()
                } else {
                    holder.showBottomLine()
                }
            }
            is CustomHolder -> {
                holder.setData(scheduleList[position], position == 0,
                    comingSoonPosition != null && position == comingSoonPosition, isFocusPosition, preIsFocusPosition)
                if (position == scheduleList.size - 1) {
                    holder.hideBottomLine()
                } else {
                    holder.showBottomLine()
                }
            }
            is LastItemHolder -> {
                // The footer row receives no schedule data.
                holder.setData()
            }
            else -> {
                throw Exception("holder not match:$holder")
            }
        }
    }

    /**
     * Returns null instead of throwing for an out-of-range position, including the footer position
     * equal to the list size, and logs and records the exception to Crashlytics.
     */
    fun getSchedule(position: Int): Schedule? =
        try {
            scheduleList[position]
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("ScheduleAdapter: getSchedule: position -> $position -> $e")
                recordException(e)
            }
            null
        }

    /**
     * All rows are rebound, because the coming-soon and focus values can change flags on any row.
     * Positions index the new list; a focus position past its end never matches a row.
     */
    fun bindScheduleList(scheduleList: List<Schedule>, comingSoonPosition: Int?, focusPosition: List<Int>?) {
        this.scheduleList = scheduleList
        this.comingSoonPosition = comingSoonPosition
        this.focusPointPosition = focusPosition
        notifyDataSetChanged()
    }

    interface ScheduleAdapterListener {
        fun getRoute(schedule: Schedule)
        fun timeModify(fullTime: String, no: String)
        fun itemClick(schedule: Schedule)
        fun lastItemTextViewClick()
    }
}
