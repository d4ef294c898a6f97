/*
 * Feeds the flat day list to a RecyclerView as two kinds of row: a row without a stop is a day
 * title showing its day text, and a row with a stop is a content row bound to that stop. View
 * types are the ordinals of PointViewType, so getItemViewType and onCreateViewHolder must agree on
 * them.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.all_point_view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.CustomViewDayPurpleTitleBinding
import tw.com.valrovio.databinding.TourGroupPointViewItemBinding

internal class TourGroupAllPointViewAdapter(
    private val context: Context
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var pointViewList: List<OneDayViewPoint> = listOf()

    /**
     * Only the view field decides the type; a row's day text plays no part here.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            pointViewList[position].view == null -> PointViewType.DAY.ordinal
            else -> PointViewType.CONTENT.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PointViewType.DAY.ordinal -> {
                val binding =
                    CustomViewDayPurpleTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                TourGroupAllPointViewTitleHolder(binding)
            }
            PointViewType.CONTENT.ordinal -> {
                val binding =
                    TourGroupPointViewItemBinding.inflate(LayoutInflater.from(context), parent, false)
                TourGroupAllPointViewContentHolder(binding, context)
            }
            else -> throw Exception("No match viewType: $viewType")
        }
    }

    /**
     * Holders are matched by class rather than by view type, so each row gets the field its holder
     * expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TourGroupAllPointViewTitleHolder -> {
                holder.setResult(pointViewList[position].day)
            }
            is TourGroupAllPointViewContentHolder -> {
                holder.setResult(pointViewList[position].view)
            }
            else -> throw Exception("No match holder: $holder")
        }
    }

    override fun getItemCount(): Int {
        return pointViewList.size
    }

    /**
     * Replaces the list without any notify call; the view sets it before it attaches the adapter.
     */
    fun setData(list: List<OneDayViewPoint>) {
        pointViewList = list
    }
}
