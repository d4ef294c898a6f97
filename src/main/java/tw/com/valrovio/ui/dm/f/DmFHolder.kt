/*
 * Binds one DmItem to a card with a picture, title, promo text from remark, price and
 * struck-through original price. Tapping the root view reports the item's link type, link params
 * and price to a listener. setResource must run before setResult, because the lateinit context is
 * read while loading the picture and the listener is read on click.
 */
package tw.com.valrovio.ui.dm.f

import android.content.Context
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.R
import tw.com.valrovio.api.response.DmItem
import tw.com.valrovio.databinding.ItemDmFContentBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.ColorUtil
import tw.com.valrovio.util.Transfer

class DmFHolder(private val v: ItemDmFContentBinding) : RecyclerView.ViewHolder(v.root) {
    private lateinit var listener: DmFHolderListener
    private lateinit var context: Context

    fun setResource(context: Context, listener: DmFHolderListener): DmFHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setResult(dmItem: DmItem) {
        if (dmItem.dmItemPicUrl.isEmpty()) {
            v.image.setImageResource(R.mipmap.emptystate)
        } else {
            // The small picture is the thumbnail shown until the full one loads; a failed load
            // falls back to emptystate.
            val thumbnailRequest = Glide.with(context).load(dmItem.dmItemSmallPicUrl)
            Glide.with(context).load(dmItem.dmItemPicUrl)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.emptystate)
                )
                .thumbnail(thumbnailRequest)
                .into(v.image)
        }
        // Only an integer left after trimming and removing commas is shown, e.g. "2,980" becomes
        // 2980. Zero, negatives and text that does not parse hide the line.
        dmItem.originalPrice.trim().replace(",", "").toIntOrNull()?.let {
            if (it <= 0) v.originalPrice.gone() else {
                v.originalPrice.show()
                v.originalPrice.text = "原價 ${Transfer().setDollarText(it)}"
                v.originalPrice.setTextColor(ColorUtil.parseColor("#6E6E6E", "#6E6E6E"))
                // Assigning flags replaces every flag on the paint, so anti-aliasing is switched
                // back on right after.
                v.originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                v.originalPrice.paint.isAntiAlias = true
            }
        } ?: v.originalPrice.gone()
        v.title.text = dmItem.title
        v.promoText.text = dmItem.remark
        // The price is written for every item, including zero or less.
        v.price.text = Transfer().setDollarText(dmItem.price)
        v.price.setTextColor(ColorUtil.parseColor(dmItem.textBackColor, "#fc4c02"))

        v.root.setOnClickListener {
            listener.itemClick(dmItem.linkType, dmItem.linkParams, dmItem.price.toString())
        }
    }

    interface DmFHolderListener {
        fun itemClick(type: String, value: String, price: String)
    }

}
