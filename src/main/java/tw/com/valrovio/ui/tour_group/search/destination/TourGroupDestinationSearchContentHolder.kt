/*
 * Renders one content row, with one inflated region block per Region inside the root layout. Each
 * block shows its regionTitle and a flex box of city items, one for each destination. Clicking a
 * city item reports that destination's name and code to the listener, which is the adapter. An
 * empty list calls gone() on the root instead.
 */
package tw.com.valrovio.ui.tour_group.search.destination

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.EmptyVerticalLinearLayoutBinding
import tw.com.valrovio.databinding.ItemMpCityItemBinding
import tw.com.valrovio.databinding.ItemTourGroupRegionContentBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setTextOrGone
import tw.com.valrovio.extension.show
import android.view.View
import tw.com.valrovio.api.response.tour_group.Region

class TourGroupDestinationSearchContentHolder(
    private val v: EmptyVerticalLinearLayoutBinding,
    private val context: Context,
    private val listener: TourGroupDestinationSearchContentHolderListener
) : RecyclerView.ViewHolder(v.root) {

    interface TourGroupDestinationSearchContentHolderListener {
        fun itemClick(place: String, key: String)
    }

    fun setResult(tourSearch: List<Region>) {
        if (tourSearch.isNotEmpty()) {
            v.root.show()
            // A recycled holder still has the region blocks from its last bind; clearing them
            // stops old and new blocks from stacking.
            v.root.removeAllViews()
            tourSearch.forEach { region ->
                @SuppressLint("InflateParams")
                val regionView =
                    View.inflate(context, R.layout.item_tour_group_region_content, null)
                val regionViewBinding = ItemTourGroupRegionContentBinding.bind(regionView)
                regionViewBinding.title.setTextOrGone(region.regionTitle)
                // A Region with no destinations still adds its block, showing only the title.
                if (region.regionList.isNotEmpty()) {
                    regionViewBinding.flexBoxLayout.removeAllViews()
                    val inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    region.regionList.forEach { destination ->
                        val destinationCityView = inflater.inflate(
                            R.layout.item_mp_city_item,
                            regionViewBinding.flexBoxLayout,
                            false
                        )
                        val destinationCityViewBinding =
                            ItemMpCityItemBinding.bind(destinationCityView)
                        destinationCityViewBinding.name.text = destination.destinationName
                        destinationCityViewBinding.root.setOnClickListener {
                            // Each lambda captures its own destination, so each city item reports
                            // its own name and code.
                            listener.itemClick(destination.destinationName, destination.destinationCode)
                        }
                        regionViewBinding.flexBoxLayout.addView(destinationCityView)
                    }
                }
                v.root.addView(regionView)
            }
        } else {
            v.root.gone()
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        v.root.setPadding(left, top, right, bottom)
    }
}
