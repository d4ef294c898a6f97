/*
 * Shows each flight leg of the search as a row in a RecyclerView, and rebuilds every row whenever
 * bindSearchField hands in a new list. Each holder gets this adapter as its listener. The adapter
 * passes taps, swaps and deletions straight through to its own listener with the row position
 * unchanged. It never changes the list itself; the owner edits the legs and then calls
 * bindSearchField again.
 */
package tw.com.valrovio.ui.mp.home.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemMpSearchFieldBinding

class MpSearchFieldAdapter(
    private val context: Context,
    private val listener: MpSearchFieldAdapterListener,
    private val searchMode: MpSearchMode,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MpSearchFieldHolder.MpSearchFieldHolderListener {
    private var flightList: List<Flight> = listOf()
    override fun deleteField(position: Int) {
        listener.deleteField(position)
    }

    override fun onSearchFieldClick(position: Int, editingField: MpSearchEditingField) {
        listener.onSearchFieldClick(position, editingField)
    }

    override fun onSearchFieldExchange(position: Int) {
        listener.onSearchFieldExchange(position)
    }

    override fun getItemCount(): Int {
        return flightList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemMpSearchFieldBinding.bind(
            inflater.inflate(R.layout.item_mp_search_field, parent, false)
        )

        // setResource must run before any bind, because the holder's context and listener are
        // lateinit. It returns the holder so that creation stays one expression.
        return MpSearchFieldHolder(binding).setResource(context, this)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is MpSearchFieldHolder) {
            holder.setField(
                flight = flightList[position],
                searchMode = searchMode,
                position = position,
                lastPosition = flightList.size - 1
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindSearchField(flightList: List<Flight>) {
        this.flightList = flightList
        notifyDataSetChanged()
    }

    interface MpSearchFieldAdapterListener {
        fun onSearchFieldClick(position: Int, editingField: MpSearchEditingField)
        fun onSearchFieldExchange(position: Int)
        fun deleteField(position: Int)
    }
}
