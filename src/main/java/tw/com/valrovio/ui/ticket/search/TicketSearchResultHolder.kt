/*
 * Renders one search-result group: a title picked from the module code, followed by one inflated
 * row per item. Each row highlights every occurrence of the search keyword in its place text and
 * gets padding based on its position. Clicking a row saves the keyword into the recent-search
 * preference, forwards the keyword and item to the listener, and logs an analytics event.
 * setResource must be called before setResultData.
 */
package tw.com.valrovio.ui.ticket.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.StringTokenizer
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemSearchsBinding
import tw.com.valrovio.databinding.ViewSearchResultBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.SearchList
import tw.com.valrovio.storage.preference.PreferenceManager

class TicketSearchResultHolder constructor(private val v: ViewSearchResultBinding) :
    RecyclerView.ViewHolder(v.root) {

    /**
     * Both lateinit fields are assigned only by setResource. Reading them before that call throws.
     */
    private lateinit var context: Context
    private lateinit var listener: SearchResultHolderListener

    fun setResource(
        context: Context, listener: SearchResultHolderListener
    ): TicketSearchResultHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setResultData(searchList: SearchList, searchData: String) {
        // Holders are recycled, so rows from the previous bind are cleared first. Without this,
        // rows would pile up on every rebind.
        v.searchContentLayout.removeAllViews()
        // Codes 21 and 22 show the area title and 24 shows the ticket title. Any other code leaves
        // the title as it is.
        when (searchList.moduleCode) {
            "21", "22" -> {
                v.searchTitleText.text = context.getString(R.string.area)
            }
            "24" -> {
                v.searchTitleText.text = context.getString(R.string.ticket)
            }
        }
        searchList.itemList.forEachIndexed { index, item ->
            val viewBind = ItemSearchsBinding.bind(View.inflate(context, R.layout.item_searchs, null))
            val searchText = viewBind.searchText
            val searchTextPlace = viewBind.searchTextPlace
            searchText.text = item.itemText

            // The keyword is stored before the listener hears about the click. itemClick uses
            // moduleCode with !!, so a null code throws at that point.
            viewBind.root.setOnClickListener {
                setSearchRecord(searchData)
                listener.logSearchGa(searchData, item.itemText ?: "")
                listener.itemClick(item.itemValue, searchList.moduleCode!!)

                val bundle = Bundle()
                bundle.putString("item_id", searchList.moduleCode!!)
                bundle.putString("item_name", item.itemText)
                // index is the row's zero-based position within this group.
                bundle.putString("item_number", index.toString())
                FirebaseAnalyticManager.setLogEvent(
                    context,
                    bundle,
                    OtherEvent.APP_TICKET_SEARCH_CLICK_RESULT
                )
            }

            if (!item.itemPlace.isNullOrEmpty()) {
                searchTextPlace.show()
                val itemPlace = item.itemPlace!!
                val ssb = SpannableString(itemPlace)
                // Every match is colored, including overlapping ones, because the next search
                // starts one character past the current match. For example, place "abab" with
                // keyword "ab" gets spans at 0–2 and 2–4.
                var index = itemPlace.indexOf(searchData, 0)
                while (index != -1) {
                    ssb.setSpan(
                        ForegroundColorSpan(Color.parseColor("#84329b")),
                        index,
                        index + searchData.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    index = itemPlace.indexOf(searchData, index + 1)
                }
                searchTextPlace.text = ssb
            } else {
                searchTextPlace.gone()
            }

            // With one item the row gets no padding. Otherwise the first row gets bottom padding,
            // the last row gets top padding, and middle rows get both, so neighbouring rows are
            // separated by 20dp.
            if (searchList.itemList.size - 1 == 0) {
                viewBind.root.setPadding(0, 0, 0, 0)
            } else {
                // This index is the forEachIndexed position. The highlight index declared inside
                // the if block is out of scope here.
                when (index) {
                    0 -> {
                        viewBind.root.setPadding(0, 0, 0, getDp(10))
                    }
                    searchList.itemList.size - 1 -> {
                        viewBind.root.setPadding(0, getDp(10), 0, 0)
                    }
                    else -> {
                        viewBind.root.setPadding(0, getDp(10), 0, getDp(10))
                    }
                }
            }
            v.searchContentLayout.addView(viewBind.root)
        }
    }

    // Keeps the five most recent keywords, newest last, as a comma-separated list
    private fun setSearchRecord(searchData: String) {
        // Example: a stored value of "a,b,c,d,e" with keyword "f" drops "a" and becomes
        // "b,c,d,e,f". With keyword "c", the set moves "c" to the end, giving "a,b,d,e,c".
        var result = ""
        val keepRecent = linkedSetOf<String>()
        // StringTokenizer skips empty tokens, so a trailing comma or an empty preference produces
        // no blank entries.
        val tokenizer = StringTokenizer(PreferenceManager.recentSearch, ",")
        while (tokenizer.hasMoreTokens()) {
            keepRecent.add(tokenizer.nextToken())
        }
        if (keepRecent.size == 5 && !keepRecent.contains(searchData)) {
            keepRecent.remove(keepRecent.elementAt(0))
            keepRecent.add(searchData)
        } else if (keepRecent.contains(searchData)) {
            keepRecent.remove(searchData)
            keepRecent.add(searchData)
        } else {
            keepRecent.add(searchData)
        }

        // A comma is appended after every entry except the one at position 4. With fewer than five
        // entries the saved string therefore ends in a comma, for example "a,b,c,".
        keepRecent.forEachIndexed { index, s ->
            result += if (index != 4) {
                "$s,"
            } else {
                s
            }
        }
        PreferenceManager.saveRecentSearch(result)
    }

    interface SearchResultHolderListener {
        fun itemClick(value: String, type: String)
        fun logSearchGa(keyword: String, selectedItem: String)
    }
}
