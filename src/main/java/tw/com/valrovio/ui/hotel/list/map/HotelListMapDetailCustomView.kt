/*
 * Shows one hotel's summary card in the hotel list map: photo, price line, name, hot and promotion
 * badges, star grade, rating and a row of add-on icons. The layout is inflated into the view
 * itself when it is built, and setHotelListMapDetail then fills every part from a Hotel. Each part
 * is set in both its shown and hidden state, and the add-on row is emptied first, so the same view
 * can be refilled for another hotel. Taps go only to clickLayout, through setClickLayoutListener.
 */
package tw.com.valrovio.ui.hotel.list.map

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.Hotel
import tw.com.valrovio.databinding.CustomViewHotelListMapDetailBinding
import tw.com.valrovio.databinding.ItemHotelListAddOnBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setTextOrGone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.hotel.util.HotelUtil

class HotelListMapDetailCustomView : LinearLayout {

    private lateinit var binding: CustomViewHotelListMapDetailBinding

    constructor(context: Context) : super(context) { init(context, null) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context, attrs) }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) { init(context, attrs) }

    /**
     * View.inflate with this view as root attaches the layout's children to it and returns this
     * view, so bind finds every child view; all other methods need this binding to be set first.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        binding = CustomViewHotelListMapDetailBinding.bind(
            View.inflate(
                context, R.layout.custom_view_hotel_list_map_detail, this
            )
        )
    }

    fun setHotelListMapDetail(hotel: Hotel){
        // Glide loads the photo into hotelImage in the background; if loading fails,
        // R.mipmap.emptystate is shown, and DiskCacheStrategy.ALL keeps the fetched data on disk
        // for later loads.
        Glide.with(context)
            .load(hotel.imgUrl)
            .apply(RequestOptions()
                .centerCrop()
                .fitCenter()
                .error(R.mipmap.emptystate)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .listener(object :
                RequestListener<Drawable?> {
                // Returning false leaves the failure to Glide, which then shows the error
                // drawable.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the loaded drawable into hotelImage itself.
                    return false
                }
            })
            .into(binding.hotelImage)

        setPrice(hotel.pricePrefix, hotel.tWDRetailPrice)
        setHotelName(hotel.name)

        // The promotion badge shows only when shortPromotion is neither null nor empty.
        val isShowPromo = !(hotel.shortPromotion).isNullOrEmpty()
        isShowHot(hotel.isHot)
        isShowPromo(isShowPromo, hotel.shortPromotion)

        // The five star views are passed in order, so the grade is shown on the first stars.
        HotelUtil().setStarCount(listOf(binding.star1, binding.star2, binding.star3,
            binding.star4, binding.star5), hotel.grade, null)

        // The whole rating block is hidden only when both values are null or empty. Otherwise
        // setTextOrGone handles each text separately, so a score of "8.5" with no recommendation
        // still shows the block, with only the score filled.
        if(hotel.score.isNullOrEmpty() && hotel.recommendation.isNullOrEmpty()) {
            binding.ratingLayout.gone()
        }else{
            binding.ratingLayout.show()

            binding.score.setTextOrGone(hotel.score)
            binding.recommendation.setTextOrGone(hotel.recommendation)
        }

        createAddOnItemView(hotel.addOn)
    }

    /**
     * Only clickLayout takes this listener, not the whole card.
     */
    fun setClickLayoutListener(listener: OnClickListener){
        binding.clickLayout.setOnClickListener(listener)
    }

    /**
     * The match is on the exact string, so "$0" gives the prompt, while "$00" or any other text is
     * shown as the price.
     */
    private fun setPrice(night: String?, priceString: String?) {
        // A price of "$0" has no amount to show, so a prompt replaces it
        val seeMore = priceString == "$0"

        if (seeMore) {
            // The price and "up" texts are cleared so a refilled view keeps no amount from the
            // hotel shown before.
            binding.prefix.text = context.getString(R.string.see_more_hotel_price)
            binding.prefix.setTextColor(Color.parseColor("#84329b"))
            binding.price.text = ""
            binding.up.text = ""
        } else {
            binding.prefix.text = night
            binding.prefix.setTextColor(Color.parseColor("#333333"))
            binding.price.text = priceString
            binding.up.text = context.getString(R.string.up)
        }
    }

    private fun setHotelName(name: String?){
        binding.hotelName.text = name
    }

    private fun isShowHot(isShow: Boolean){
        if(isShow) {
            binding.hotLayout.show()
        }else{
            binding.hotLayout.gone()
        }
    }

    /**
     * When hidden, the text is cleared as well as the layout, so no old promotion remains.
     */
    private fun isShowPromo(isShow: Boolean, promoText: String){
        if(isShow) {
            binding.promoLayout.show()
            binding.promo.text = promoText
        }else{
            binding.promo.text = ""
            binding.promoLayout.gone()
        }
    }

    private fun createAddOnItemView(addOn: List<String>?){
        // The old rows are removed first, so refilling the card does not add icons on top of the
        // previous hotel's.
        binding.addOnItems.removeAllViews()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        if(addOn.isNotNullAndNotEmpty()){
            binding.addOnLayout.show()
            binding.addOnItems.show()

            // Each entry becomes one row: it is inflated with attachToRoot false so the parent's
            // layout params apply, Glide loads the entry into its icon, and then the row is added.
            // A list of three entries gives three icons.
            addOn?.forEach { addOnIcon ->
                val addOnItemBinding = ItemHotelListAddOnBinding
                    .bind(
                        inflater.inflate(
                            R.layout.item_hotel_list_add_on,
                            binding.addOnItems,
                            false
                        )
                    )

                Glide.with(context)
                    .load(addOnIcon)
                    .into(addOnItemBinding.addOnIcon)

                binding.addOnItems.addView(addOnItemBinding.root)
            }
        }else{
            // addOnItems is already empty here, so hiding addOnLayout is enough.
            binding.addOnLayout.gone()
        }
    }

}
