/*
 * Binds one ad card. setResource stores the context and click listener, and setResult then sizes
 * the picture, sets the caption, loads the image and sets the click handler.
 */
package tw.com.valrovio.ui.hotel.home.ad.two

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemHotelAd2Binding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.model.ticket.ModuleItem

class HotelHomeAdTwoHolder(private val v: ItemHotelAd2Binding) : RecyclerView.ViewHolder(v.root) {

    private lateinit var context: Context
    private lateinit var listener: HotelHomeAdTwoHolderListener

    fun setResource(context: Context, listener: HotelHomeAdTwoHolderListener): RecyclerView.ViewHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setResult(moduleItem: ModuleItem) {
        val imageParams = v.adPic.layoutParams
        val width = (context.resources?.displayMetrics?.widthPixels!! - ((16 + 20).getDp() + 0.5f)).toInt()
        // Height keeps a 3:2 ratio by integer division; a width of 971 gives 1942 / 3 = 647.
        val height = width * 2 / 3
        imageParams.width = width
        imageParams.height = height
        v.contentTitle.text = moduleItem.itemText
        // load image
        val requestManager = Glide.with(context).load(moduleItem.smallPicUrl)
        Glide.with(context).load(moduleItem.picUrl).apply(
            RequestOptions().centerCrop()
                .error(R.mipmap.emptystate)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).thumbnail(requestManager).into(v.adPic)
        // The handler is set again on each bind, so a recycled holder reports its current item.
        v.clickLayout.setOnClickListener {
            listener.itemClick(moduleItem.linkType, moduleItem.linkParams, moduleItem.itemText)
        }
    }

    interface HotelHomeAdTwoHolderListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }
}
