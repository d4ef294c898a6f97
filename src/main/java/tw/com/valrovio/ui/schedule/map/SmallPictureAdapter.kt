/*
 * Turns a list of Schedule objects into cards that are almost as wide as the screen. Each card is
 * a SmallPictureHolder, and each holder's click and route callbacks pass through this adapter to
 * its own listener. bindScheduleMakerList replaces the whole list and redraws every card.
 * setListener must be called before any card is tapped.
 */
package tw.com.valrovio.ui.schedule.map

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Schedule
import tw.com.valrovio.databinding.ItemScheduleMapSmallPictureBinding
import tw.com.valrovio.extension.getDp

class SmallPictureAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SmallPictureHolder.SmallPictureHolderListener {
    interface SmallPictureAdapterListener {
        fun itemClick(schedule: Schedule)
        fun getRoute(schedule: Schedule)
    }

    private var scheduleList = emptyList<Schedule>()
    private lateinit var listener: SmallPictureAdapterListener

    override fun itemClick(schedule: Schedule) {
        listener.itemClick(schedule)
    }

    override fun getRoute(schedule: Schedule) {
        listener.getRoute(schedule)
    }

    override fun getItemCount(): Int {
        return scheduleList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = LayoutInflater.from(context)

        // The margin is getDp(18) plus 0.5, and the width is then truncated by toInt. For example,
        // if getDp(18) is 54 on a 1080 px screen, 1080 - 54.5 becomes 1025.
        val margin = getDp(18) + 0.5f
        // The height reuses the RecyclerView's own layout height value.
        val layoutParams = LinearLayout.LayoutParams((context.resources.displayMetrics.widthPixels - margin).toInt(), parent.layoutParams.height)

        val smallPictureView = li.inflate(R.layout.item_schedule_map_small_picture, parent, false)
        smallPictureView.layoutParams = layoutParams
        val binding = ItemScheduleMapSmallPictureBinding.bind(smallPictureView)
        val holder = SmallPictureHolder(binding)
        holder.also {
            it.setResource(context)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SmallPictureHolder -> {
                // Holders are recycled, so the listener and data are set again on every bind.
                holder.setListener(this)
                holder.setData(scheduleList[position])
            }
            else -> {
                // onCreateViewHolder only creates SmallPictureHolder, so any other holder type
                // ends here with an exception.
                throw Exception("holder not match:$holder")
            }
        }
    }

    fun bindScheduleMakerList(scheduleList: List<Schedule>) {
        this.scheduleList = scheduleList
        // The whole list is redrawn because no per-item change is computed.
        notifyDataSetChanged()
    }

    fun setListener(listener: SmallPictureAdapterListener) {
        this.listener = listener
    }
}
