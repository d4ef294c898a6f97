/*
 * Wraps one ad module in a title and a RecyclerView backed by TripDomesticAdItemAdapter. Clicks
 * from the adapter's holders go through an inner listener to whatever listener setListener stored.
 * setModule decides what is visible and hands the items to the adapter.
 */
package tw.com.valrovio.ui.trip.domestic.home.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import tw.com.valrovio.databinding.CustomViewTripDomesticHomeAdItemBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setTextOrGone
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.util.CustomSpacesItemDecoration

class TripDomesticAdItemCustomView(context: Context) : LinearLayout(context) {
    private var listener: TripDomesticAdItemHolder.Listener? = null

    private val v =
        CustomViewTripDomesticHomeAdItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listener field is read when a tap happens, so a listener set after construction still
     * receives clicks, and until one is set the clicks are dropped.
     */
    private val domesticTripAdItemAdapter = TripDomesticAdItemAdapter(object : TripDomesticAdItemHolder.Listener {
        override fun itemClick(
            linkType: String,
            linkValue: String,
            itemText: String?,
            itemPrice: String?
        ) {
            listener?.itemClick(
                linkType = linkType,
                linkValue = linkValue,
                itemText = itemText,
                itemPrice = itemPrice
            )
        }
    })

    init {
        v.recyclerView.adapter = domesticTripAdItemAdapter
    }

    fun setListener(listener: TripDomesticAdItemHolder.Listener) {
        this.listener = listener
    }

    fun setModule(module: Module) {
        // An empty module hides both the title and the list instead of leaving an empty header.
        if (module.moduleItemList.isEmpty()) {
            v.recyclerView.gone()
            v.title.gone()
        } else {
            v.title.setTextOrGone(module.moduleName)
            v.recyclerView.visibility = View.VISIBLE

            // The decoration is added only when none is present, so repeated setModule calls do
            // not stack spacing, and the item count it gets is the one from the first non-empty
            // module.
            if (v.recyclerView.itemDecorationCount == 0) {
                v.recyclerView.addItemDecoration(CustomSpacesItemDecoration(12.getDp(), module.moduleItemList.size))
            }

            domesticTripAdItemAdapter.setModule(module)
        }
    }

    interface Listener {
        fun itemClick(
            linkType: String,
            linkValue: String,
            itemText: String?,
            itemPrice: String?,
            moduleItemPosition: Int
        )
    }
}
