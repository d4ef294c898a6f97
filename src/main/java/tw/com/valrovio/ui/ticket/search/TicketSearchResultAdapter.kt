/*
 * Shows search results as a RecyclerView list with one row per SearchList group. setSearchResult
 * replaces both the groups and the keyword, then redraws the whole list. Each row's holder
 * highlights that keyword and reports clicks back to this adapter, which acts as the holder
 * listener and forwards everything to its own listener.
 */
package tw.com.valrovio.ui.ticket.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ViewSearchResultBinding
import tw.com.valrovio.model.ticket.SearchList

class TicketSearchResultAdapter(
    private var context: Context, private val listener: SearchResultAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TicketSearchResultHolder.SearchResultHolderListener {

    private var searchResult = listOf<SearchList>()
    private var searchData = ""

    override fun getItemCount(): Int {
        return searchResult.size
    }

    /**
     * Holder callbacks are passed through unchanged, so the screen implements only
     * SearchResultAdapterListener.
     */
    override fun itemClick(value: String, type: String) {
        listener.itemClick(value, type)
    }

    override fun logSearchGa(keyword: String, selectedItem: String) {
        listener.logSearchGa(keyword, selectedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context)
        val view = ViewSearchResultBinding.bind(
            v.inflate(
                R.layout.view_search_result, parent, false
            )
        )
        // setResource must run before the holder is bound, because setResultData reads the context
        // and listener it stores.
        return TicketSearchResultHolder(view)
            .setResource(context, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TicketSearchResultHolder) {
            holder.setResultData(searchResult[position], searchData)
        } else {
            // onCreateViewHolder only creates TicketSearchResultHolder, so this branch is reached
            // only if a holder of another type is bound.
            throw Exception("holder not match:$holder")
        }
    }

    fun setSearchResult(result: List<SearchList>, data: String) {
        // The list and the keyword are swapped together, so every row highlights the keyword that
        // produced the current results.
        searchResult = result
        searchData = data
        notifyDataSetChanged()
    }

    interface SearchResultAdapterListener {
        fun itemClick(value: String, type: String)
        fun logSearchGa(keyword: String, selectedItem: String)
    }
}
