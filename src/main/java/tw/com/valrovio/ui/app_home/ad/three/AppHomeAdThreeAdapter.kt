/*
 * Feeds a Module's item list into a RecyclerView with one AppHomeAdThreeHolder per entry, and
 * passes each row's click upward. The adapter registers itself as the listener of every holder it
 * creates. A tap therefore goes from the holder to this adapter and then to the
 * AppHomeAdThreeAdapterListener given at construction.
 */
package tw.com.valrovio.ui.app_home.ad.three

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemAppHomeAd3Binding
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.ModuleItem

class AppHomeAdThreeAdapter(private val context: Context, private val listener: AppHomeAdThreeAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AppHomeAdThreeHolder.AppHomeAdThreeHolderListener {
    /**
     * Starts empty, so getItemCount returns 0 and no rows are drawn until bindModule is called.
     */
    private var moduleItemList = listOf<ModuleItem>()

    override fun getItemCount(): Int {
        return moduleItemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // setResource must run here, before any bind, because setResult reads the context and
        // listener it stores; it returns the same holder.
        return AppHomeAdThreeHolder(ItemAppHomeAd3Binding.bind(LayoutInflater.from(context).inflate(R.layout.item_app_home_ad_3, parent, false))).setResource(context, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only AppHomeAdThreeHolder is ever created by onCreateViewHolder, so any other holder
        // type means a mismatch and throws.
        when (holder) {
            is AppHomeAdThreeHolder -> holder.setResult(moduleItemList[position])
            else -> throw Exception("holder not match:" + holder)
        }
    }

    override fun itemClick(linkType: String, linkValue: String, secondValue: String) {
        listener.itemClick(linkType, linkValue, secondValue)
    }

    interface AppHomeAdThreeAdapterListener {
        fun itemClick(linkType: String, linkValue: String, secondValue: String)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindModule(module: Module) {
        // Swaps the whole list by reference and rebinds every row; no per-item difference is
        // worked out.
        moduleItemList = module.moduleItemList
        notifyDataSetChanged()
    }
}
