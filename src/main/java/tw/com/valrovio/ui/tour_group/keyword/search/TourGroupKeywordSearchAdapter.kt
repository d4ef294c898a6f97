/*
 * Turns a list of titled keyword groups into alternating title and content rows and shows them in
 * a RecyclerView with three view types. bindKeywordSearchInit rebuilds the backing list.
 * getItemViewType picks each row's type from the entry's isTitle flag and its position, and
 * onCreateViewHolder and onBindViewHolder inflate and fill the matching holder. Keyword clicks and
 * clear clicks come up from the holders to this adapter, which passes them to the listener given
 * to setListener. That call must come before any click, because an unset lateinit property throws
 * when it is read.
 */
package tw.com.valrovio.ui.tour_group.keyword.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.SearchList
import tw.com.valrovio.databinding.ItemMpSearchContentBinding
import tw.com.valrovio.databinding.ItemMpSearchRecentRecordTitleBinding
import tw.com.valrovio.databinding.ItemMpSearchTitleBinding
import tw.com.valrovio.extension.dp

class TourGroupKeywordSearchAdapter(val context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>()
        , TourGroupKeywordSearchContentHolder.KeywordSearchTourContentHolderListener
        , TourGroupKeywordSearchRecordTitleHolder.KeywordSearchTourRecordTitleHolderListener {

    companion object {
        const val TITLE_TYPE = 1
        const val CONTENT_TYPE = 2
        const val RECENT_RECORD_TYPE = 3
    }

    // Each group adds two entries: a title entry (isTitle true, empty keyword list) and a content
    // entry (empty title, isTitle false, the group's keywords).
    private val keywordStringList = mutableListOf<NewTourKeyword>()
    private lateinit var listener: KeySearchTourAdapterListener

    override fun getItemViewType(position: Int): Int {
        return when {
            keywordStringList[position].isTitle -> {
                // Only a title entry at position 0 with an empty title becomes the recent-record
                // header with the clear button. An empty title at any other position still uses
                // TITLE_TYPE.
                if (position == 0 && keywordStringList[position].title.isEmpty()) {
                    RECENT_RECORD_TYPE
                } else {
                    TITLE_TYPE
                }
            }

            else -> CONTENT_TYPE
        }
    }

    // The type returned by getItemViewType picks the layout, and any other value throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            TITLE_TYPE -> {
                TourGroupKeywordSearchTitleHolder(
                    ItemMpSearchTitleBinding.bind(
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_mp_search_title, parent, false)
                    )
                )
            }

            CONTENT_TYPE -> {
                TourGroupKeywordSearchContentHolder(
                    ItemMpSearchContentBinding.bind(
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_mp_search_content, parent, false)
                    ), context, this
                )
            }

            RECENT_RECORD_TYPE -> {
                TourGroupKeywordSearchRecordTitleHolder(
                    ItemMpSearchRecentRecordTitleBinding.bind(
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_mp_search_recent_record_title, parent, false)
                    )
                )
            }

            else -> throw Exception("viewType not match:$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TourGroupKeywordSearchRecordTitleHolder -> {
                // The recent-record header takes no entry data; binding only attaches this adapter
                // as its clear listener.
                holder.setListener(this)
            }

            is TourGroupKeywordSearchTitleHolder -> {
                holder.setResult(
                    keywordStringList[position]
                )
            }

            is TourGroupKeywordSearchContentHolder -> {
                //if it is the last item give 12padding;else 8
                if (position == keywordStringList.lastIndex) {
                    // For the last row the bottom is 50dp, against 12dp for other rows; padding is
                    // set before the keywords are filled in.
                    holder.setPadding(
                        16.dp
                        , 12.dp
                        , 16.dp
                        , 50.dp
                    )
                } else {
                    holder.setPadding(
                        16.dp
                        , 8.dp
                        , 16.dp
                        , 12.dp
                    )
                }

                holder.setResult(
                    keywordStringList[position]
                )
            }

            else -> {
                // Only the three holder types built in onCreateViewHolder are expected here.
                throw Exception("holder not match:$holder")
            }
        }
    }

    override fun getItemCount(): Int {
        return keywordStringList.size
    }

    // Forwards the header's clear click; throws if setListener was never called.
    override fun onClearClick() {
        listener.onSearchRecordClearClick()
    }

    // Passes the keyword and its isRecent flag from a content row unchanged to the listener.
    override fun itemClick(keyword: String, isRecent: Boolean) {
        listener.itemClick(keyword, isRecent)
    }

    // For example, two SearchList items give four entries: [title A, content A, title B, content
    // B].
    fun bindKeywordSearchInit(
        keywordSearchTourList: List<SearchList>
    ) {
        keywordStringList.clear()

        keywordSearchTourList.forEach {
            keywordStringList.add(
                NewTourKeyword(
                    it.title,
                    listOf(),
                    true
                )
            )
            keywordStringList.add(
                NewTourKeyword(
                    "",
                    it.keywordList,
                    false
                )
            )
        }
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged()
    }

    // Implemented by the adapter's owner to receive keyword taps and the clear-record tap.
    interface KeySearchTourAdapterListener {
        fun itemClick(keyword: String, isRecent: Boolean)
        fun onSearchRecordClearClick()
    }

    fun setListener(listener: KeySearchTourAdapterListener) {
        this.listener = listener
    }
}
