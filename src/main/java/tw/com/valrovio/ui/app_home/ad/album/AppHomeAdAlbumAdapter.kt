/*
 * Feeds the ad image pager. It keeps its own copy of a module's items and builds each page at the
 * parent's width minus 32 dp. It forwards each page's click from the holder to its listener
 * unchanged. Calling bindModule replaces the whole list and redraws every page.
 */
package tw.com.valrovio.ui.app_home.ad.album

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemAppHomeAdAlbumBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.ModuleItem

class AppHomeAdAlbumAdapter(
    private val context: Context,
    private val listener: AppHomeAdAlbumAdapterListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), AppHomeAdAlbumHolder.AppHomeAdAlbumHolderListener {
    private val moduleItemList = mutableListOf<ModuleItem>()

    interface AppHomeAdAlbumAdapterListener {
        fun itemClick(linkType: String, linkValue: String, secondValue: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each page is 32 dp narrower than the parent, so a 360 dp wide list gives 328 dp pages.
        // The height is copied from the parent's layout params, so it may be a MATCH_PARENT or
        // WRAP_CONTENT constant rather than pixels.
        val layoutParams = LinearLayout.LayoutParams(parent.width - 32.dp, parent.layoutParams.height)
        val view = LayoutInflater.from(context).inflate(R.layout.item_app_home_ad_album, parent, false)
        view.layoutParams = layoutParams
        val v = ItemAppHomeAdAlbumBinding.bind(view)

        return AppHomeAdAlbumHolder(context, this, v)
    }

    override fun getItemCount(): Int {
        return moduleItemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only AppHomeAdAlbumHolder is ever created here, so any other holder type throws.
        if (holder !is AppHomeAdAlbumHolder) throw Exception("holder not match:${holder}")
        holder.setResult(moduleItemList[position])
    }

    override fun itemClick(linkType: String, linkValue: String, secondValue: String) {
        listener.itemClick(linkType, linkValue, secondValue)
    }

    fun bindModule(module: Module) {
        // Items are copied, so later changes to the module's list don't show until bindModule runs
        // again.
        moduleItemList.clear()
        module.moduleItemList.forEach { moduleItem ->
            moduleItemList.add(moduleItem)
        }
        notifyDataSetChanged()
    }
}
