/*
 * Feeds keyword search results into a RecyclerView of rows built from item_mp_city, and each row
 * highlights the typed word in its name. setKeywordResult stores the list and the word together
 * and redraws every row. Each holder reports its clicks back here, and the adapter passes them on
 * to its own listener unchanged.
 */
package tw.com.valrovio.ui.mp.search.keyword

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.api.response.mp.UiLocation
import tw.com.valrovio.databinding.ItemMpCityBinding
import tw.com.valrovio.extension.dp

class MpSearchKeywordAdapter(
    private val context: Context,
    private val listener: MpSearchKeywordAdapterListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    MpSearchKeywordHolder.MpSearchKeywordHolderListener {

    /**
     * Held as given, not copied, and replaced only through setKeywordResult.
     */
    private var locationList: List<UiLocation> = emptyList()
    private var searchWord: String = ""

    interface MpSearchKeywordAdapterListener {
        fun itemClick(location: Location)
    }

    override fun itemClick(location: Location) {
        listener.itemClick(location)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MpSearchKeywordHolder(
            ItemMpCityBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_mp_city, parent, false)
            ), this
        )

    override fun getItemCount() = locationList.size

    /**
     * The first row gets 16dp of top padding and later rows get none, so the 16dp bottom padding
     * alone spaces the rows evenly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MpSearchKeywordHolder) {
            if (position == 0) {
                holder.setPadding(24.dp, 16.dp, 24.dp, 16.dp)
            } else {
                holder.setPadding(24.dp, 0, 24.dp, 16.dp)
            }
            holder.setResult(locationList[position], searchWord)
        } else {
            // onCreateViewHolder only builds MpSearchKeywordHolder, so this is reached only for
            // some other holder type.
            throw Exception("holder not match: $position")
        }
    }

    fun setKeywordResult(locationList: List<UiLocation>, searchWord: String) {
        this.locationList = locationList
        this.searchWord = searchWord
        notifyDataSetChanged()
    }

}
