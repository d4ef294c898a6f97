/*
 * Binds one ad item to its row by loading the picture with Glide, filling the title, remark and
 * price, and reporting taps to the Listener given at construction. A recycled holder gets
 * setModule again, which replaces the click listener with one that captures the new item.
 */
package tw.com.valrovio.ui.trip.domestic.home.ad

import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTripDomesticAdBinding
import tw.com.valrovio.model.ticket.ModuleItem

class TripDomesticAdItemHolder(private val v: ItemTripDomesticAdBinding, private val listener: Listener) :
    RecyclerView.ViewHolder(v.root) {

    fun setModule(module: ModuleItem) {
        with(module) {
            with(v.root.context) {
                // The small picture acts as a Glide thumbnail shown while picUrl loads, and the
                // main request skips the disk cache and shows the empty-state image on error.
                val thumbnail: RequestBuilder<Drawable> = Glide.with(this).load(smallPicUrl)
                Glide
                    .with(this)
                    .load(picUrl)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .fitCenter()
                            .error(R.mipmap.emptystate)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .thumbnail(thumbnail)
                    .into(v.imageView)
            }

            v.title.text = itemText
            v.subTitle.text = itemRemark

            // A null price counts as 0, so a null or non-positive price hides the view, and
            // INVISIBLE, unlike GONE, keeps its layout space.
            if ((itemPrice ?: 0) > 0) {
                v.priceView.visibility = View.VISIBLE
                v.priceView.setPrice(itemPrice.toString())
            } else {
                v.priceView.visibility = View.INVISIBLE
            }

            v.root.setOnClickListener {
                listener.itemClick(linkType, linkParams, itemText, itemPrice?.toString())
            }
        }
    }

    interface Listener {
        fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?)
    }
}
