/*
 * Supplies a horizontal list of ad cards built from a module's items, or two placeholder cards
 * while loading. bindModule and setLoadingView each replace the whole item list and refresh every
 * row. The isShowLoadingView flag then tells onBindViewHolder whether a holder shows a placeholder
 * or a real item. Card clicks travel from the holder through this adapter to the listener given at
 * construction.
 */
package tw.com.valrovio.ui.app_home.ad.one

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemAppHomeAd1Binding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.ModuleItem

class AppHomeAdOneAdapter(
        private val context: Context,
        private val listener: AppHomeAdOneAdapterListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AppHomeAdOneHolder.AppHomeAdOneHolderListener {
    private var isShowLoadingView = false
    private val moduleItemList = mutableListOf<ModuleItem>()

    interface AppHomeAdOneAdapterListener {
        fun itemClick(linkType: String, linkValue: String)
    }

    override fun getItemCount() = moduleItemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each card takes three quarters of the screen width after 36dp of margin is removed. For
        // example, on a 1080px screen where 36dp is 108px, (1080 - 108.5) * 0.75 = 728.6, which
        // truncates to 728px.
        val itemWidth =
            ((context.resources.displayMetrics.widthPixels - (36.getDp().toFloat() + 0.5f)) * 0.75).toInt()
        // The height copies the parent RecyclerView's own layout height value, so every card
        // matches the strip's height setting.
        val layoutParams = LinearLayout.LayoutParams(
                itemWidth,
                parent.layoutParams.height
        )
        val view = LayoutInflater.from(context).inflate(R.layout.item_app_home_ad_1, parent, false)
        view.layoutParams = layoutParams
        return AppHomeAdOneHolder(ItemAppHomeAd1Binding.bind(view))
            .setResource(context, this)
    }

    override fun itemClick(linkType: String, linkValue: String) {
        listener.itemClick(linkType, linkValue)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates AppHomeAdOneHolder, so any other holder type fails
        // immediately with the holder named in the message.
        if (holder !is AppHomeAdOneHolder) throw Exception("holder not match:$holder")
        if (isShowLoadingView) {
            holder.setLoadingView()
        } else {
            holder.setResult(moduleItemList[position])
        }
    }

    fun bindModule(module: Module) {
        isShowLoadingView = false
        moduleItemList.clear()
        // Only items that carry both a link type and link params are shown
        module.moduleItemList.forEach { moduleItem ->
            if (moduleItem.linkType != "" && moduleItem.linkParams != "")
                moduleItemList.add(moduleItem)
        }
        // Refreshes the whole list, since both the item set and the loading flag may have changed.
        notifyDataSetChanged()
    }

    fun setLoadingView() {
        isShowLoadingView = true
        moduleItemList.clear()
        // One placeholder item with space-filled text is added twice, which makes the loading
        // state show two skeleton cards.
        ModuleItem("                    ", "", "", "", "", "", "", 0, "").let {
            moduleItemList.add(it)
            moduleItemList.add(it)
        }
        notifyDataSetChanged()
    }
}
