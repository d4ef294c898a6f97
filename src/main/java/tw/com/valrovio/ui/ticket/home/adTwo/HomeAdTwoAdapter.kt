/*
 * A RecyclerView adapter that keeps a filtered copy of a module's items and creates one card
 * holder per item, all of view type 0. setResource filters the items and refreshes the list.
 * onBindViewHolder fills each holder and registers this adapter as the holder's listener, so
 * clicks go from the holder to adapter.itemClick and then to HomeAdTwoAdapterListener. If binding
 * fails, the error is logged to Crashlytics and the card is hidden instead of crashing.
 */
package tw.com.valrovio.ui.ticket.home.adTwo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.databinding.ItemAd2Binding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.ModuleItem

class HomeAdTwoAdapter(private val context: Context): RecyclerView.Adapter<ViewHolder>(), HomeAdTwoHolder.HomeAdTwoHolderListener {
    private lateinit var listener: HomeAdTwoAdapterListener
    private var moduleName: String? = null
    /**
     * getItemViewType is not overridden and returns 0, so every holder matches adType.
     */
    private val adType = 0
    private var moduleItemList: MutableList<ModuleItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The card width is the screen width minus getDp(36) minus 0.5, then truncated. For
        // example, if the width is 1080 and getDp(36) is 108, then 1080 - 108.5 = 971.5, which
        // becomes 971.
        val itemWidth = (context.resources.displayMetrics.widthPixels - (getDp(36) + 0.5f)).toInt()
        val layoutParams = LinearLayout.LayoutParams(itemWidth, parent.layoutParams.height)
        return when (viewType) {
            // setResource stores the context that setData needs and returns the holder, so it can
            // be returned here directly.
            adType -> HomeAdTwoHolder(ItemAd2Binding.inflate(LayoutInflater.from(context), parent, false).apply {
                root.layoutParams = layoutParams
            }).setResource(context)
            else -> {
                throw Exception("viewType not match:$viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return if (moduleItemList.isEmpty()) 0 else moduleItemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is HomeAdTwoHolder -> {
                // A failure such as setData's itemPrice!! on a null price lands in the catch
                // block, which hides only that card.
                try {
                    // A recycled holder may have been hidden by an earlier failed bind, so it is
                    // made visible again.
                    holder.itemView.visibility = View.VISIBLE
                    holder.setData(moduleItemList[position], moduleName)
                    holder.setListener(this)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().apply {
                        log("HomeAdTwoAdapter: onBindViewHolder -> $e")
                        recordException(e)
                    }
                    gone(holder.itemView)
                }
            }

            else -> throw Exception("holder not match:$holder")
        }
    }

    override fun itemClick(type: String, value: String) {
        listener.itemClick(type, value)
    }

    fun setResource(module: Module, moduleName: String?) {
        this.moduleName = moduleName
        // The list is cleared and refilled in place, so the items from the previous module never
        // remain.
        moduleItemList.clear()
        // Only items with both a link type and link params are shown
        module.moduleItemList.forEach { item ->
            if (item.linkType.isNotEmpty() && item.linkParams.isNotEmpty()) {
                moduleItemList.add(item)
            }
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: HomeAdTwoAdapterListener) {
        this.listener = listener
    }

    interface HomeAdTwoAdapterListener {
        fun itemClick(type: String, value: String)
    }
}
