/*
 * Shows one content entry as a row of tappable location views inside wrapLayout, and each tap
 * passes its Location to the listener the adapter supplies. setPadding lets the adapter adjust
 * spacing for each position.
 */
package tw.com.valrovio.ui.mp.search

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.databinding.ItemMpCityItemBinding
import tw.com.valrovio.databinding.ItemMpSearchContentBinding

class MpSearchContentHolder(
    private val v: ItemMpSearchContentBinding,
    private val context: Context,
    private val listener: MpSearchContentHolderListener,
    ) : RecyclerView.ViewHolder(v.root) {

    interface MpSearchContentHolderListener {
        fun itemClick(location: Location)
    }

    fun setResult(mpSearch: MpSearch) {
        // This clears the views from the previous bind; otherwise a recycled holder would show its
        // earlier locations alongside the new ones.
        v.wrapLayout.removeAllViews()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mpSearch.locationList.forEach { location ->

            val layout = inflater.inflate(R.layout.item_mp_city_item, v.wrapLayout, false) as LinearLayout

            // Each item is inflated without attaching so it can be bound, then added explicitly
            // below. An empty location list leaves the layout empty.
            val itemMpCityItemBinding = ItemMpCityItemBinding.bind(layout)
            itemMpCityItemBinding.name.text = location.locationName
            itemMpCityItemBinding.root.setOnClickListener {
                listener.itemClick(location)
            }

            v.wrapLayout.addView(itemMpCityItemBinding.root)
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        v.rootLayout.setPadding(left, top, right,bottom)
    }
}
