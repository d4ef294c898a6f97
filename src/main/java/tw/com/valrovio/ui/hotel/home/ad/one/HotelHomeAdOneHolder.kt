/*
 * Binds one ad card: its title, an optional formatted price, an image and a click handler.
 * setResource must be called once after construction to supply the context and click listener,
 * both lateinit. setResult then fills the views from a ModuleItem and sends taps to that listener
 * with the item's link type, link params and text.
 */
package tw.com.valrovio.ui.hotel.home.ad.one

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.text.DecimalFormat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemHotelAd1Binding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.ModuleItem

class HotelHomeAdOneHolder(private val v: ItemHotelAd1Binding) : RecyclerView.ViewHolder(v.root) {

    private lateinit var context: Context
    private lateinit var listener: HotelHomeAdOneHolderListener

    fun setResource(context: Context, listener: HotelHomeAdOneHolderListener): RecyclerView.ViewHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setResult(moduleItem: ModuleItem) {
        v.title.text = moduleItem.itemText

        // A null or zero price hides the price row with invisible, which keeps its space in the
        // layout.
        if (moduleItem.itemPrice != null && moduleItem.itemPrice != 0) {
            v.priceLayout.show()
            v.price.text = context.getString(R.string.price_add_dollar_sign, createDecimalPrice(moduleItem.itemPrice.toString()))
        } else {
            v.priceLayout.invisible()
        }

        // A low-resolution request, shown as the thumbnail until the full picUrl image arrives.
        val thumbnailBuilder = Glide.with(context).load(moduleItem.smallPicUrl)

        Glide.with(context).load(moduleItem.picUrl)
            .apply(RequestOptions().centerCrop()
                .fitCenter().error(R.mipmap.emptystate).diskCacheStrategy(DiskCacheStrategy.ALL))
            .thumbnail(thumbnailBuilder)
            .listener(object : RequestListener<Drawable> {
                // Whether loading fails or succeeds, the image height is set to three quarters of
                // its current width. Integer division truncates first, so a width of 485 gives 121
                // * 3 = 363. Returning false lets Glide still place the error or loaded drawable.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    v.image.layoutParams.height = v.image.width / 4 * 3
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    v.image.layoutParams.height = v.image.width / 4 * 3
                    return false
                }
            })
            .into(v.image)

        // Set again on each bind, so a recycled holder reports the item it currently shows.
        v.clickLayout.setOnClickListener {
            listener.itemClick(moduleItem.linkType, moduleItem.linkParams, moduleItem.itemText)
        }
    }

    /**
     * Adds thousands separators, so "1234567" becomes "1,234,567", and null or empty input gives
     * an empty string. The text is parsed with toInt, so it must be a plain integer within Int
     * range.
     */
    private fun createDecimalPrice(price: String?): String {
        val decimalFormat = DecimalFormat("#,###")
        return if (price.isNullOrEmpty()) {
            ""
        } else {
            decimalFormat.format(price.toInt())
        }
    }

    interface HotelHomeAdOneHolderListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }
}
