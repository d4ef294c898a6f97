/*
 * Binds one hotel to a list card. It loads the image with Glide, then fills in the price, name,
 * location, member label, distance, rating and stars, and rebuilds the add-on icon row.
 * setResource must run before setResult, because both the context and the listener are lateinit.
 * Holders are recycled, so each optional view is shown or hidden again on every bind, and nothing
 * carries over from the previous hotel.
 */
package tw.com.valrovio.ui.hotel.list

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.Hotel
import tw.com.valrovio.databinding.ItemHotelListAddOnBinding
import tw.com.valrovio.databinding.ItemHotelListBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setTextOrGone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.hotel.util.WrapTarget

class HotelListHolder(private val v: ItemHotelListBinding) : RecyclerView.ViewHolder(v.root) {

    private lateinit var listener: HolderListHolderListener
    private lateinit var context: Context

    interface HolderListHolderListener {
        fun onHotelListItemClick(hotelNo: Int, hotelPrice: Double)
    }

    fun setResource(context: Context, listener: HolderListHolderListener): RecyclerView.ViewHolder = this.apply {

        this.listener = listener
        this.context = context
    }

    fun setResult(hotel: Hotel) = with(v) {
        // The badges come with the loaded image, so none shows while it loads or when it fails.
        hotLayout.gone()
        promoLayout.gone()
        Glide.with(context)
            .load(hotel.imgUrl)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .fitCenter()
                    .error(R.mipmap.emptystate)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The height is set to a third of the width on both outcomes, so a view 900
                    // pixels wide gets a height of 300.
                    image.layoutParams.height = image.width / 3
                    // Returning false lets Glide go on to put the error placeholder into the view.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    image.layoutParams.height = image.width / 3
                    if (hotel.isHot) {
                        hotLayout.show()
                    } else {
                        hotLayout.gone()
                    }
                    if (hotel.shortPromotion.isEmpty()) {
                        promoLayout.gone()
                    } else {
                        promoLayout.show()
                        promo.text = hotel.shortPromotion
                    }
                    return false
                }
            })
            .into(image)

        // A price value of exactly 0.0 means there is no price: the prefix shows the see-more text
        // in its own color, and the amount and the suffix are cleared.
        if (hotel.tWDRetailPriceValue == 0.0) {
            prefix.text = context.getString(R.string.see_more_hotel_price)
            prefix.setTextColor(Color.parseColor("#84329b"))
            price.text = ""
            up.text = ""
        } else {
            // The shown amount is the string tWDRetailPrice; the numeric tWDRetailPriceValue is
            // used only for the zero check and the click callback.
            prefix.text = hotel.pricePrefix
            prefix.setTextColor(Color.parseColor("#333333"))
            price.text = hotel.tWDRetailPrice
            up.text = context.getString(R.string.up)
        }
        title.text = hotel.name

        if (hotel.locationName.isEmpty()) {
            locationImage.gone()
            location.gone()
        } else {
            locationImage.show()
            location.show()
            location.text = hotel.locationName
        }
        if (hotel.memberLabel.isNullOrEmpty()) {
            memberLabelCardView.gone()
        } else {
            memberLabelCardView.show()
            memberLabel.text = hotel.memberLabel
        }
        if (hotel.distance.isNullOrEmpty()) {
            distance.gone()
        } else {
            distance.show()
            distance.text = hotel.distance
        }
        // The rating block hides only when score and recommendation are both empty; if just one
        // has text, each field is passed to setTextOrGone.
        if (hotel.score.isNullOrEmpty() && hotel.recommendation.isNullOrEmpty()) {
            ratingLayout.gone()
        } else {
            ratingLayout.show()
            score.setTextOrGone(hotel.score)
            recommendation.setTextOrGone(hotel.recommendation)
        }
        // The five star views, the grade and the separator go to HotelUtil, which decides how they
        // display.
        HotelUtil().setStarCount(
            listOf(
                star1,
                star2,
                star3,
                star4,
                star5
            ),
            hotel.grade,
            separateLine
        )

        // The listener is set again on every bind, so the closure holds the current hotel rather
        // than the one this recycled holder showed before.
        cardView.setOnClickListener {
            listener.onHotelListItemClick(hotel.no, hotel.tWDRetailPriceValue)
        }
        createAddOnItemView(hotel)
    }

    /**
     * The container is emptied first because a recycled holder still has the add-on views from its
     * last bind. One icon view is then inflated for each add-on entry, and Glide loads its image
     * through WrapTarget.
     */
    private fun createAddOnItemView(hotel: Hotel) {
        v.addOnItems.removeAllViews()
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // When this check fails, only addOnLayout is hidden; addOnItems keeps its last visibility
        // but has no children.
        if (hotel.addOn.isNotNullAndNotEmpty()) {
            v.addOnLayout.show()
            v.addOnItems.show()
            hotel.addOn?.forEach {
                // Inflated with attachToRoot false, so the layout params come from addOnItems
                // while the view is added explicitly below.
                val addOn = ItemHotelListAddOnBinding
                    .bind(inflater.inflate(R.layout.item_hotel_list_add_on, v.addOnItems, false))
                Glide.with(context)
                    .load(it)
                    .into(
                        WrapTarget(
                            addOn.addOnIcon
                        )
                    )
                v.addOnItems.addView(addOn.root)
            }
        } else {
            v.addOnLayout.gone()
        }
    }
}
