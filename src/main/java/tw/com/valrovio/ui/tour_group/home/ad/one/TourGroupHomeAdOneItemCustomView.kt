/*
 * A LinearLayout that holds a title and a horizontal card list for one advert module, and owns the
 * adapter for that list. setModule stores the listener and the module index, toggles visibility,
 * replaces the spacing decoration and hands the module to the adapter. Card clicks arrive here
 * with a position. They are logged as an analytics event tagged with one-based module and item
 * numbers, then forwarded to the listener without the position.
 */
package tw.com.valrovio.ui.tour_group.home.ad.one

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import java.text.DecimalFormat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTourGroupAdOneItemBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setTextOrGone
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.util.CustomSpacesItemDecoration

class TourGroupHomeAdOneItemCustomView(context: Context) : LinearLayout(context)
        ,TourGroupAdOneItemAdapter.TourGroupAdOneItemAdapterListener {

    /**
     * Set only by setModule. Clicks need bound items, which exist only after setModule has run.
     */
    private lateinit var listener: TourGroupHomeAdOneItemCustomViewListener
    private val binding: CustomViewTourGroupAdOneItemBinding
    private lateinit var adapter: TourGroupAdOneItemAdapter
    /**
     * Zero-based, and replaced on each setModule call.
     */
    private var moduleIndex: Int = 1
    interface TourGroupHomeAdOneItemCustomViewListener{
        fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?)
    }

    init {
        binding = CustomViewTourGroupAdOneItemBinding.bind(inflate(context, R.layout.custom_view_tour_group_ad_one_item , this))

        adapter = TourGroupAdOneItemAdapter(context, this)
        binding.recyclerView.apply {
            adapter = this@TourGroupHomeAdOneItemCustomView.adapter
        }


        // The inner list is kept out of nested scrolling, so it does not join its parent's nested
        // scroll.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView,false)
    }

    override fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?,moduleItemPosition: Int){

        // Example: module index 0 and item position 2 produce "[1, 3]".
        val eventType = "[${moduleIndex + 1}, ${moduleItemPosition + 1}]"
        val bundle = Bundle().apply {
            putString("item_id", "HomeAd1")
            putString("item_name", itemText)
            putString("item_type", eventType)
        }
        FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_GROUP_HOME_AD)

        listener.itemClick(linkType, linkValue, itemText,itemPrice)
    }

    fun setModule(listener: TourGroupHomeAdOneItemCustomViewListener,module: Module,moduleIndex: Int) {
        this.listener = listener
        this.moduleIndex = moduleIndex
        // An empty module hides the list and the title. The adapter keeps whatever items it held
        // before.
        if (module.moduleItemList.isEmpty()){
            binding.recyclerView.gone()
            binding.title.gone()
        }else{
            binding.title.setTextOrGone(module.moduleName)
            binding.recyclerView.visibility = View.VISIBLE
            // Removing index 0 before adding keeps repeated setModule calls from stacking spacing
            // decorations.
            if (binding.recyclerView.itemDecorationCount > 0) {
                binding.recyclerView.removeItemDecorationAt(0)
            }

            // The decoration is given the item count along with the 12dp spacing.
            binding.recyclerView.addItemDecoration(CustomSpacesItemDecoration(12.getDp(), module.moduleItemList.size))
            adapter.setModule(module)
        }
    }

    private fun formatPrice(price: String): String {
        val decimalFormat = DecimalFormat("#,###")
        // Same thousands grouping as the holder's price formatting. Non-numeric text throws.
        return if (price.isEmpty()) "" else decimalFormat.format(Integer.parseInt(price))
    }


}
