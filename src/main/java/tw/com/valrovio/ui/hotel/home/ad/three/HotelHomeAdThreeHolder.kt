/*
 * Binds one ad item to its row: setResult shows the text and a circle-cropped image loaded by
 * Glide, and a tap sends the item's link values to the listener. setResource must run before
 * setResult, because context and listener are only set there.
 */
package tw.com.valrovio.ui.hotel.home.ad.three

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import tw.com.valrovio.databinding.ItemHotelAd3Binding
import tw.com.valrovio.model.ticket.ModuleItem

class HotelHomeAdThreeHolder(private val v: ItemHotelAd3Binding) : RecyclerView.ViewHolder(v.root) {
    private lateinit var context: Context
    private lateinit var listener: HotelHomeAdThreeHolderListener

    fun setResource(context: Context, listener: HotelHomeAdThreeHolderListener): RecyclerView.ViewHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setResult(moduleItem: ModuleItem) {

        v.title.text = moduleItem.itemText

        // Glide
        val requestOptions = RequestOptions.bitmapTransform(CircleCrop())

        Glide.with(context)
            .load(moduleItem.picUrl)
            .apply(requestOptions)
            .into(v.imageView)

        // The click listener is set again on every bind, so a recycled row reports the item it now
        // shows and not an earlier one.
        v.root.setOnClickListener {
            listener.itemClick(moduleItem.linkType, moduleItem.linkParams, moduleItem.itemText)
        }
    }

    interface HotelHomeAdThreeHolderListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }
}
