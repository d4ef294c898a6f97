/*
 * Binds one DmItem to a card: the large picture with a small-picture thumbnail, the title, a price
 * block, a struck-through original price, and a click that reports the link type, link params and
 * price to a listener. setResource must run first, because setResult reads the lateinit context
 * and the click reads the listener. setResource returns the holder, so the two calls can be
 * chained.
 */
package tw.com.valrovio.ui.dm.e

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.R
import tw.com.valrovio.api.response.DmItem
import tw.com.valrovio.databinding.ItemDmEContentBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.ColorUtil
import tw.com.valrovio.util.Transfer

class DmEHolder(private val v: ItemDmEContentBinding) : RecyclerView.ViewHolder(v.root) {
    interface DmEHolderListener{
        fun itemClick(type: String, value: String, price: String)
    }
    private lateinit var listener: DmEHolderListener
    private lateinit var context: Context

    fun setResource(context:Context, listener:DmEHolderListener):DmEHolder{
        this.context = context
        this.listener = listener
        return this
    }

    fun setResult(dmItem: DmItem){
        if(dmItem.dmItemPicUrl.isEmpty()){
            v.dmTopImage.setImageResource(R.mipmap.emptystate)
        }else{
            // The small picture is the thumbnail and shows until the full picture arrives; if the
            // full picture fails to load, emptystate is shown instead.
            var thumbnailRequest: RequestBuilder<Drawable> = Glide.with(context).load(dmItem.dmItemSmallPicUrl)

            Glide.with(context).load(dmItem.dmItemPicUrl)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.emptystate)
                )
                .thumbnail(thumbnailRequest).into(v.dmTopImage)
        }

        v.dmTitle.text = dmItem.title
        // A price of zero or less hides the whole price block. A higher price is formatted by
        // setDollarText and coloured from textBackColor, with #fc4c02 as the fallback.
        if(dmItem.price <= 0) v.priceLayout.invisible() else {
            v.priceLayout.show()
            v.dmPrice.text = Transfer().setDollarText(dmItem.price)
            v.dmPrice.setTextColor(ColorUtil.parseColor(dmItem.textBackColor, "#fc4c02"))
        }
        // Example: " 1,200 " is trimmed and loses its comma, giving 1200, which is shown struck
        // through. "0" hides the line, and so does text that is not an integer, such as "abc".
        dmItem.originalPrice.trim().replace(",", "").toIntOrNull()?.let {
            if(it <= 0) v.originalPrice.gone() else {
                v.originalPrice.show()
                v.originalPrice.text = "原價 ${Transfer().setDollarText(it)}"
                v.originalPrice.setTextColor(ColorUtil.parseColor("#6E6E6E", "#6E6E6E"))
                v.originalPrice.paintFlags = v.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        } ?: v.originalPrice.gone()

        v.cardView.setOnClickListener {
            // The price goes out as text, e.g. 150 becomes "150".
            listener.itemClick(dmItem.linkType, dmItem.linkParams, dmItem.price.toString())
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int){
        v.root.setPadding(left,top,right,bottom)


    }
}
