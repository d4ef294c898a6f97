/*
 * Fills one list row from a DmItem in the same way as the other dm holders, and adds a per-item
 * price color, an original price formatted with DecimalFormat and a top image loaded through
 * Glide. setResource stores both the context and the listener. The context is read inside
 * setResult whenever the item has an image URL, so setResource must run first or the lateinit
 * access throws.
 */
package tw.com.valrovio.ui.dm.b

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.text.DecimalFormat
import tw.com.valrovio.R
import tw.com.valrovio.api.response.DmItem
import tw.com.valrovio.databinding.ItemDmBContentBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.ColorUtil
import tw.com.valrovio.util.Transfer

class DmBHolder(private val v: ItemDmBContentBinding) :
    RecyclerView.ViewHolder(v.root) {

    private lateinit var context: Context
    private lateinit var listener: DmBContentHolderListener

    fun setResource(context: Context, listener: DmBContentHolderListener): DmBHolder {
        this.context = context
        this.listener = listener
        return this
    }

    @SuppressLint("SetTextI18n")
    fun setResult(dmItem: DmItem) {
        v.dmTitle.text = dmItem.title
        v.dmContent.text = dmItem.remark


        if (dmItem.price <= 0) {
            v.priceLayout.invisible()
        } else {
            v.priceLayout.show()
            v.dmPrice.text = Transfer().setDollarText(dmItem.price)
            v.dmPrice.setTextColor(ColorUtil.parseColor(dmItem.priceColor, "#fc4c02"))
        }

        val originalPrice = dmItem.originalPrice.trim().replace(",", "").toIntOrNull()
        if (originalPrice != null && originalPrice > 0) {
            v.originalPrice.show()
            // "#,###" groups thousands with the default locale's separator, so 1200 shows as
            // "$1,200" where that separator is a comma.
            v.originalPrice.text = "$" + DecimalFormat("#,###").format(originalPrice)
            v.originalPrice.setTextColor(ColorUtil.parseColor("#B4B4B4", "#B4B4B4"))
            v.originalPrice.paintFlags = v.originalPrice.paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            v.originalPrice.gone()
        }
        // Only the large image URL decides this branch. When it is empty, the local empty-state
        // image is set and no request is made.
        if (dmItem.dmItemPicUrl.isEmpty()) {
            v.dmTopImage.setImageResource(R.mipmap.emptystate)
        } else {
            // This request loads the small picture and is passed as the thumbnail, so it is shown
            // until the full image arrives.
            val thumbnailRequest = Glide.with(context)
                .load(dmItem.dmItemSmallPicUrl)
            // If the full load fails, the error drawable is shown. DiskCacheStrategy.ALL keeps
            // both the fetched data and the center-cropped result on disk.
            val options = RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.emptystate)

            Glide.with(context).load(dmItem.dmItemPicUrl).apply(options)
                .thumbnail(thumbnailRequest).into(v.dmTopImage)
        }
        v.dmLayout.setOnClickListener {
            listener.itemClick(dmItem.linkType, dmItem.linkParams, dmItem.price.toString())
        }
    }

    interface DmBContentHolderListener {
        fun itemClick(type : String, value : String, price : String)
    }
}
