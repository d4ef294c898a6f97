/*
 * Feeds a list of TourEvent items to a RecyclerView, creating a TourGroupOwnExpenseHolder for each
 * row from an inflated item binding and handing it the event at that position. setListData
 * replaces the list without notifying the RecyclerView, so the fragment sets the data before it
 * attaches the adapter.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.own_expense

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.tour_group.TourEvent
import tw.com.valrovio.databinding.CustomViewTourGroupScheduleOwnExpenseItemBinding

class TourGroupOwnExpenseAdapter(
    private val context: Context
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var eventList = listOf<TourEvent>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CustomViewTourGroupScheduleOwnExpenseItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return TourGroupOwnExpenseHolder(context, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one holder type is ever created, so the else branch throws only if
        // onCreateViewHolder starts returning something else.
        when (holder) {
            is TourGroupOwnExpenseHolder -> holder.setResult(eventList[position])
            else -> throw Exception("No match holder: $holder")
        }
    }

    override fun getItemCount() = eventList.size

    fun setListData(eventList: List<TourEvent>) {
        this.eventList = eventList
    }
}
