/*
 * Feeds a RecyclerView with a flat list of search entries and turns each one into one of three row
 * kinds: a recent-record header, a region title, or a block of location views.
 * bindSearchLocationInit replaces the list, getItemViewType picks the row kind from the entry and
 * its position, and the create and bind methods build and fill the matching holder. The adapter
 * listens to the content and record-title holders and passes their clicks on to the
 * MpSearchAdapterListener given at construction.
 */
package tw.com.valrovio.ui.mp.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.api.response.mp.Region
import tw.com.valrovio.databinding.ItemMpSearchContentBinding
import tw.com.valrovio.databinding.ItemMpSearchRecentRecordTitleBinding
import tw.com.valrovio.databinding.ItemMpSearchTitleBinding
import tw.com.valrovio.extension.dp

class MpSearchAdapter(
    private val context: Context,
    private val listener: MpSearchAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    MpSearchContentHolder.MpSearchContentHolderListener,
    MpSearchRecordTitleHolder.MpSearchRecordTitleHolderListener
{
    // This is the backing list for every adapter method, and only bindSearchLocationInit changes
    // it, so the row count and row types follow its last call.
    private val mpSearchList = mutableListOf<MpSearch>()
    interface MpSearchAdapterListener {
        fun itemClick(location: Location)
        fun onSearchRecordClearClick()
    }
    companion object {
        const val TITLE_TYPE = 1
        const val CONTENT_TYPE = 2
        const val RECENT_RECORD_TYPE = 3
    }

    override fun itemClick(location: Location) {
        listener.itemClick(location)
    }

    override fun onClearClick() {
        listener.onSearchRecordClearClick()
    }

    // Any other view type throws, so getItemViewType must return one of the three constants.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RECENT_RECORD_TYPE -> {
                ItemMpSearchRecentRecordTitleBinding.bind(
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_mp_search_recent_record_title,
                                parent,
                                false)
                ).run {
                    MpSearchRecordTitleHolder(this)
                }
            }
            TITLE_TYPE -> {
                ItemMpSearchTitleBinding.bind(
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_mp_search_title,
                                parent,
                                false)
                ).run {
                    MpSearchTitleHolder(this)
                }
            }
            CONTENT_TYPE -> {
                ItemMpSearchContentBinding.bind(
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_mp_search_content,
                                parent,
                                false)
                ).run {
                    MpSearchContentHolder(this, context, this@MpSearchAdapter)
                }
            }
            else -> throw Exception("viewType not match:$viewType")
        }
    }

    override fun getItemCount(): Int {
        return mpSearchList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MpSearchRecordTitleHolder -> {
                // The clear listener is set again on each bind, so a recycled header always
                // reports to this adapter.
                holder.setListener(this)
            }
            is MpSearchTitleHolder -> {
                holder.setResult(mpSearchList[position])
            }
            is MpSearchContentHolder -> {
                // The last row gets more space. With two regions the list holds four entries, and
                // only the content row at index 3 gets 12dp top and 50dp bottom. Both branches set
                // padding because a recycled holder keeps the padding it had before.
                if (position == mpSearchList.lastIndex) {
                    holder.setPadding(16.dp, 12.dp, 16.dp, 50.dp)
                } else {
                    holder.setPadding(16.dp, 8.dp, 16.dp, 12.dp)
                }
                holder.setResult(mpSearchList[position])
            }
            else -> throw Exception("holder not match:$holder")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (mpSearchList[position].isTitle) {
            // A title entry without text at the top is the recent-record header
            if (position == 0 && mpSearchList[position].title.isEmpty()) {
                RECENT_RECORD_TYPE
            } else {
                TITLE_TYPE
            }
        } else {
            CONTENT_TYPE
        }
    }

    // Each region adds two entries in order: one built from its region name with the title flag
    // set, then one built from its location list without it. Titles therefore sit at even
    // positions and content at odd ones. If the first region name is empty, its title renders as
    // the recent-record header.
    fun bindSearchLocationInit(regionList: List<Region>) {
        mpSearchList.clear()
        for (item in regionList) {
            mpSearchList.add(MpSearch(item.region, listOf(), true))
            mpSearchList.add(MpSearch("", item.locationList, false))
        }
        // The whole list is refreshed because any position may have changed.
        notifyDataSetChanged()
    }

}
