/*
 * Binds one ad item. It loads the full picture with the small picture as a quick thumbnail, and it
 * reports card taps to its listener.
 */
package tw.com.valrovio.ui.app_home.ad.album

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemAppHomeAdAlbumBinding
import tw.com.valrovio.model.ticket.ModuleItem

class AppHomeAdAlbumHolder(
    private val context: Context,
    private val listener: AppHomeAdAlbumHolderListener,
    private val v: ItemAppHomeAdAlbumBinding
) : RecyclerView.ViewHolder(v.root) {
    interface AppHomeAdAlbumHolderListener {
        fun itemClick(linkType: String, linkValue: String, secondValue: String)
    }

    fun setResult(moduleItem: ModuleItem) {
        val smallPicBuilder = Glide.with(context).load(moduleItem.smallPicUrl)

        // Light gray shows while the picture loads, and the empty-state image shows if the full
        // picture fails to load.
        Glide.with(context)
            .load(moduleItem.picUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.color.light_gray)
                    .error(R.mipmap.emptystate)
            )
            .thumbnail(smallPicBuilder)
            .into(v.imageView)

        v.cardView.setOnClickListener {
            // The item's linkParams and itemText are passed on as linkValue and secondValue.
            listener.itemClick(moduleItem.linkType, moduleItem.linkParams, moduleItem.itemText)
        }
    }
}
