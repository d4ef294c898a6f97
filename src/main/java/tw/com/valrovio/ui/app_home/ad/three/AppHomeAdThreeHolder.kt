/*
 * Fills one ad row with a ModuleItem: its title, a Glide-loaded image and a click handler on the
 * row's layout. The adapter calls setResource right after creating the holder and setResult on
 * each bind. Both lateinit fields must be set by then, or setResult fails.
 */
package tw.com.valrovio.ui.app_home.ad.three

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemAppHomeAd3Binding
import tw.com.valrovio.model.ticket.ModuleItem

class AppHomeAdThreeHolder(private val v: ItemAppHomeAd3Binding) : RecyclerView.ViewHolder(v.root) {
    private lateinit var context: Context
    fun setResource(context: Context, listener: AppHomeAdThreeHolderListener): RecyclerView.ViewHolder {
        this.context = context
        this.listener = listener
        return this
    }

    private lateinit var listener: AppHomeAdThreeHolderListener

    fun setResult(moduleItem: ModuleItem) {
        v.title.text = moduleItem.itemText
        // The small picture loads as a thumbnail shown while picUrl loads; if the full load fails,
        // the emptystate image replaces it.
        val thumbnail: RequestBuilder<Drawable> = Glide.with(context).load(moduleItem.smallPicUrl)
        Glide.with(context)
            .load(moduleItem.picUrl)
            .thumbnail(thumbnail)
            .apply(RequestOptions().error(R.mipmap.emptystate))
            .into(v.imageView)
        // The handler is replaced on every bind, so a recycled holder reports the item it was last
        // bound to, with the item text as third argument.
        v.linearLayout.setOnClickListener {
            listener.itemClick(moduleItem.linkType, moduleItem.linkParams, moduleItem.itemText)
        }
    }

    interface AppHomeAdThreeHolderListener {
        fun itemClick(linkType: String, linkValue: String, secondValue: String)
    }
}
