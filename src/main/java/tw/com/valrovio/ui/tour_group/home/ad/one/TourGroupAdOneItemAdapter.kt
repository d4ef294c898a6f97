/*
 * Shows the items of one Module as cards in a RecyclerView and logs an analytics view-item-list
 * event each time a card is bound. setModule diffs the old and new item lists and dispatches the
 * changes to the adapter. Binding sizes every card by how many items the module has, then fills
 * the card. Clicks from a holder pass through this adapter to its listener unchanged, along with
 * the item's position.
 */
package tw.com.valrovio.ui.tour_group.home.ad.one

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTourGroupAdOneBinding
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.ViewItemListEvent
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.ModuleItem
import tw.com.valrovio.ui.common.DiffUtilCallback

class TourGroupAdOneItemAdapter(private val context: Context, private val listener: TourGroupAdOneItemAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
    , TourGroupAdOneItemHolder.TourGroupAdOneItemHolderListener {


    /**
     * Only read when an event is logged during binding. The item count stays zero until setModule
     * assigns the list, so no bind can happen before this field is set.
     */
    private lateinit var module: Module
    private var moduleItemList: List<ModuleItem> = listOf()

    interface TourGroupAdOneItemAdapterListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?,moduleItemPosition: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTourGroupAdOneBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_tour_group_ad_one, parent, false))
        return TourGroupAdOneItemHolder(binding, context, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: TourGroupAdOneItemHolder
        try {
            if (holder is TourGroupAdOneItemHolder) {
                vh = holder
            } else {
                throw Exception("holder not match:$holder")
            }

            // Uses the size of the whole list. With two or more items, every card gets the fixed
            // size. A single item stretches to the full width.
            if (moduleItemList.size > 1) {
                vh.setMoreItemSize()
            }else{
                vh.setOnlyOneItemSize()
            }

            vh.setModule(moduleItemList[position])
            // Runs on every bind, so a card that scrolls back into view and is rebound logs the
            // event again.
            setFirebaseForViewItemList(moduleItemList[position],position)
        } catch (e: Throwable) {
            throw e
        }
    }

    override fun getItemCount(): Int {
        return moduleItemList.size
    }


    override fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?,moduleItemPosition: Int){
        listener.itemClick(linkType, linkValue, itemText,itemPrice,moduleItemPosition)
    }

    fun setModule(module: Module) {
        // The diff is taken against the old list before the fields are replaced. The updates are
        // dispatched only after the new list is assigned, so getItemCount already returns the new
        // size when the RecyclerView reacts to them.
        val result = DiffUtil.calculateDiff(DiffUtilCallback(moduleItemList, module.moduleItemList))
        this.module = module
        this.moduleItemList = module.moduleItemList
        result.dispatchUpdatesTo(this)
    }

    private fun setFirebaseForViewItemList(moduleItem: ModuleItem,index: Int) {
        // Any link type other than the two handled below leaves the id blank.
        var itemId = ""
        when(moduleItem.linkType){
            "70" -> {
                // Example: linkParams "x?PatternNo=123" gives "123" followed by the fixed suffix.
                itemId = "${moduleItem.linkParams.substringAfterLast("PatternNo=")}(行程表編號)"
            }
            "71" -> {
                itemId = "${moduleItem.linkParams}(關鍵字)"
            }
        }
        val event = ViewItemListEvent().apply {
            this.itemId = itemId
            this.itemName = moduleItem.itemText
            this.itemBrand = "國外"
            this.itemCategory = "團體旅遊"
            this.itemListId = "HomeAd1"
            this.itemListName = module.moduleName
            // The price is nullable, so a missing price is sent as the text "null".
            this.price = moduleItem.itemPrice.toString()
            // The position is zero-based and the logged index is one-based, so position 0 is sent
            // as "1".
            this.index = (index+1).toString()
        }
        FirebaseAnalyticManager.viewItemList(context, event)
    }

}
