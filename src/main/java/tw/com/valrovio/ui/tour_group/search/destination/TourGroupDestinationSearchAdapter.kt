/*
 * Flattens a list of RegionList into display rows and shows them in a RecyclerView.
 * bindSearchLocationInit builds the rows: a title row for each non-empty areaTitle, followed by a
 * content row holding that region's Region list. getItemViewType maps each row's isTitle to a view
 * type, and onCreateViewHolder and onBindViewHolder use that type to pick and fill the holder. A
 * destination click travels from the content holder to this adapter's itemClick, then to the
 * listener registered with setListener.
 */
package tw.com.valrovio.ui.tour_group.search.destination

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.tour_group.RegionList
import tw.com.valrovio.databinding.EmptyVerticalLinearLayoutBinding
import tw.com.valrovio.databinding.ItemMpSearchTitleBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.isNotNullAndNotEmpty

class TourGroupDestinationSearchAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TourGroupDestinationSearchContentHolder.TourGroupDestinationSearchContentHolderListener {

    interface TourGroupDestinationSearchAdapterListener {
        fun itemClick(place: String, key: String)
    }

    /**
     * This is lateinit, so setListener must run before any destination click reaches itemClick;
     * otherwise the access throws.
     */
    private lateinit var listener: TourGroupDestinationSearchAdapterListener
    fun setListener(listener: TourGroupDestinationSearchAdapterListener) {
        this.listener = listener
    }

    companion object {
        const val TITLE_TYPE = 1
        const val CONTENT_TYPE = 2
    }

    /**
     * Holds the rows in display order, so a row's index is its adapter position; it is rebuilt
     * only by bindSearchLocationInit.
     */
    private val tourSearchList: MutableList<TourSearch> = mutableListOf()

    override fun getItemViewType(position: Int): Int {
        return if (tourSearchList[position].isTitle) {
            TITLE_TYPE
        } else {
            CONTENT_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE_TYPE -> {
                val binding = ItemMpSearchTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TourGroupDestinationSearchTitleHolder(binding)
            }
            CONTENT_TYPE -> {
                val binding = EmptyVerticalLinearLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TourGroupDestinationSearchContentHolder(
                    binding,
                    context,
                    this
                )
            }
            else -> {
                // getItemViewType returns only TITLE_TYPE or CONTENT_TYPE, so this branch is
                // reached only if those two stay out of step.
                throw Exception("viewType not match:$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TourGroupDestinationSearchTitleHolder -> {
                holder.setResult(tourSearchList[position].title)
            }
            is TourGroupDestinationSearchContentHolder -> {
                // Padding is set on every bind because recycled holders keep the padding from
                // their previous row. With 3 rows, only position 2 gets getDp(50); every other
                // content row gets getDp(12).
                if (position == tourSearchList.lastIndex) {
                    holder.setPadding(0, 0, 0, getDp(50))
                } else {
                    holder.setPadding(0, 0, 0, getDp(12))
                }
                holder.setResult(tourSearchList[position].locationList)
            }
            else -> {
                throw Exception("holder not match:$holder")
            }
        }
    }

    override fun getItemCount(): Int {
        return tourSearchList.size
    }

    override fun itemClick(place: String, key: String) {
        listener.itemClick(place, key)
    }

    /**
     * Example: regions A (areaTitle "Asia", two Regions) and B (areaTitle "", one Region) produce
     * three rows: title "Asia", the content for A, and the content for B. B gets no title row. A
     * region with an empty title and an empty region list adds no rows.
     */
    fun bindSearchLocationInit(regionList: List<RegionList>) {
        tourSearchList.clear()
        regionList.forEachIndexed { index, region ->
            if (region.areaTitle.isNotEmpty()) {
                tourSearchList.add(
                    TourSearch(
                        title = region.areaTitle,
                        locationList = listOf(),
                        isTitle = true
                    )
                )
            }
            if (region.region.isNotNullAndNotEmpty()) {
                tourSearchList.add(
                    TourSearch(
                        title = "",
                        locationList = region.region,
                        isTitle = false
                    )
                )
            }
        }
        // The whole list is rebuilt, so every row is redrawn instead of being diffed.
        notifyDataSetChanged()
    }
}
