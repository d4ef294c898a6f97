/*
 * Turns a Module into ad cards for a RecyclerView and keeps only items that have both a link type
 * and link parameters. setResource replaces the list and the module name and then redraws
 * everything. Each bound holder receives its item and the name, and reports clicks back here,
 * which are forwarded to the listener given to setListener.
 */
package tw.com.valrovio.ui.ticket.home.adThree

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import tw.com.valrovio.databinding.ItemAd3Binding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.ModuleItem

class HomeAdThreeAdapter(private val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(),HomeAdThreeHolder.HomeAdThreeHolderListener {

    private var adType:Int = 0
    private var moduleItemList:MutableList<ModuleItem> = mutableListOf()
    private var moduleName:String = ""
    private lateinit var listener: HomeAdThreeAdapterListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Card width is the screen width minus getDp(36), and the height is two thirds of it. For
        // example, on a 1080 px screen where getDp(36) is 108, 1080 - 108.5 = 971.5 truncates to
        // 971, and the height is 971 / 3 * 2 = 323 * 2 = 646 because the integer division runs
        // first.
        val width: Int = (context.resources.displayMetrics.widthPixels - (getDp(36) + 0.5f)).toInt()
        val height = width / 3 * 2

        val layoutParams = LinearLayout.LayoutParams(width, height)

        return when (viewType) {
            // getItemViewType is not overridden, so viewType is 0, which matches adType.
            adType -> {
                val v = ItemAd3Binding.inflate(LayoutInflater.from(context), parent, false)
                v.root.layoutParams = layoutParams
                HomeAdThreeHolder(v).setResource(context)
            }
            else -> {
                throw Exception("viewType not match:$viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return if (moduleItemList.isEmpty()) {
            0
        } else {
            moduleItemList.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeAdThreeHolder -> {
                // A failing bind is logged to Crashlytics and its row is hidden, instead of the
                // list crashing.
                try {
                    holder.setData(moduleItemList[position], moduleName)
                    holder.setListener(this)
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().log("HomeAdThreeAdapter: onBindViewHolder -> $ex")
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    gone(holder.itemView)
                }
            }
            else -> {
                throw Exception("holder not match:$holder")
            }
        }
    }

    override fun itemClick(type: String, value: String) {
        listener.itemClick(type, value)
    }

    fun setResource(module: Module,moduleName: String) {
        this.moduleName = moduleName

        // For example, three items where one has an empty linkType leave two cards.
        moduleItemList.clear()
        for(moduleItem in module.moduleItemList){
            if(moduleItem.linkType != "" && moduleItem.linkParams != ""){
                moduleItemList.add(moduleItem)
            }
        }

        notifyDataSetChanged()
    }

    fun setListener(listener: HomeAdThreeAdapterListener) {
        this.listener = listener
    }

    interface HomeAdThreeAdapterListener {
        fun itemClick(type: String, value: String)
    }
}
