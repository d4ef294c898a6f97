/*
 * Binds one ModuleItem to a card. It loads the large picture with a small-picture preview, fills
 * in the title and remark, and shows a formatted price only when the price is positive. A tap
 * reports the item's link type, link parameters and text. The image height is recalculated from
 * its width each time a load finishes, whether the load succeeds or fails.
 */
package tw.com.valrovio.ui.mp.home.ad.one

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
import tw.com.valrovio.databinding.ItemMpAdOneItemBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.ModuleItem

class MpHomeAdOneItemHolder(
    private val v: ItemMpAdOneItemBinding,
    private val context: Context,
    private val listener: MpHomeAdOneItemHolderListener
) :
    RecyclerView.ViewHolder(v.root) {
    private val image = v.imageView

    fun setModule(module: ModuleItem) {
        val thumbnail = Glide.with(context).load(module.smallPicUrl)
        // The smallPicUrl request is shown as a preview until picUrl finishes loading. If the main
        // load fails, the emptystate image is shown instead.
        Glide
            .with(context)
            .load(module.picUrl)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .fitCenter()
                    .error(R.mipmap.emptystate)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .thumbnail(thumbnail)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Integer division runs first, so a 340 px wide image gets 340 / 17 * 11 =
                        // 220 px. Returning false lets Glide still put the error drawable into the
                        // view.
                        image.layoutParams.height = image.width / 17 * 11
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Same height rule as on failure. Returning false lets Glide place the
                        // loaded image into the view itself.
                        image.layoutParams.height = image.width / 17 * 11
                        return false
                    }
                }
            )
            .into(image)
        v.title.text = module.itemText
        v.subTitle.text = module.itemRemark
        // Only a price above zero is shown. A null, zero or negative price hides the price layout.
        if (module.itemPrice != null && module.itemPrice!! > 0) {
            v.priceLayout.show()
            v.priceTextView.text = (createDecimalPrice(module.itemPrice.toString()))
        } else {
            v.priceLayout.invisible()
        }
        v.rootLayout.setOnClickListener {
            listener.itemClick(
                module.linkType,
                module.linkParams,
                module.itemText
            )
        }
    }

    /**
     * Groups thousands, so a price string of 1234567 becomes 1,234,567 in a locale that uses
     * commas. An empty string gives an empty result.
     */
    private fun createDecimalPrice(price: String): String {
        val decimalFormat = DecimalFormat("#,###")
        return if (price.isEmpty()) "" else decimalFormat.format(price.toInt())
    }

    interface MpHomeAdOneItemHolderListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }
}
