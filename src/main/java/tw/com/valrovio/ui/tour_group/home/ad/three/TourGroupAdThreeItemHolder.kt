/*
 * Binds one module item into a card. It loads the full picture with the small picture shown as a
 * thumbnail until the full one arrives, and it fills in the title and remark. A price is shown
 * only when it is positive, and a tap reports the item's link and text to the listener. When an
 * image request finishes, whether it succeeds or fails, the image's height is reset from its
 * current width.
 */
package tw.com.valrovio.ui.tour_group.home.ad.three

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
import tw.com.valrovio.databinding.ItemTourGroupAdThreeBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.ModuleItem

class TourGroupAdThreeItemHolder(private val v: ItemTourGroupAdThreeBinding,
                                 private val context: Context,
                                 private val listener: TourGroupAdThreeItemHolderListener
) : RecyclerView.ViewHolder(v.root) {

    /**
     * Kept in a field because the Glide callbacks below resize this view.
     */
    private val image = v.imageView

    interface TourGroupAdThreeItemHolderListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?)
    }

    fun setModule(module: ModuleItem) {
        // 先顯示小圖，再換大圖
        Glide.with(context)
                .load(module.picUrl)
                .thumbnail(Glide.with(context).load(module.smallPicUrl))
                .apply(RequestOptions().centerCrop().fitCenter().error(R.mipmap.emptystate).diskCacheStrategy(DiskCacheStrategy.NONE))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Integer division happens first. A width of 340 gives 340/17 = 20, and
                        // 20*11 = 220. A width of 350 also gives 220, because 350/17 truncates to
                        // 20. Returning false lets Glide go on to show the error drawable.
                        image.layoutParams.height = image.width / 17 * 11
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Same height rule as on failure. Returning false lets Glide put the
                        // loaded drawable into the view.
                        image.layoutParams.height = image.width / 17 * 11
                        return false
                    }

                })
                .into(image)

        v.title.text = module.itemText
        v.subTitle.text = module.itemRemark

        // A price that is null, zero or negative hides the price row. Invisible keeps the row's
        // space in the layout, whereas gone would remove it.
        if (module.itemPrice != null && module.itemPrice!! > 0) {
            v.priceLayout.show()
            v.priceTextView.text = createDecimalPrice(module.itemPrice.toString())
        } else {
            v.priceLayout.invisible()
        }

        v.root.setOnClickListener {
            listener.itemClick(module.linkType, module.linkParams, module.itemText, module.itemPrice?.toString())
        }
    }

    /**
     * Groups thousands using the default locale's separator, so 12345 becomes "12,345" in a
     * comma-grouping locale. An empty string returns "". Any other text must parse as an Int,
     * otherwise toInt throws NumberFormatException.
     */
    private fun createDecimalPrice(price: String): String {
        val decimalFormat = DecimalFormat("#,###")
        return if (price.isEmpty()) {
            ""
        } else {
            decimalFormat.format(price.toInt())
        }
    }

}
