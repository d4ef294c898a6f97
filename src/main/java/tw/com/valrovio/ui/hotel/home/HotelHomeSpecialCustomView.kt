/*
 * Fills a container with promotional rows built from module items, choosing an image row or a text
 * row for each item, and sends taps to a listener given through set. set must run before any row
 * is tapped, because the listener is a lateinit field read inside the click handlers. Image rows
 * also log an analytics event when tapped.
 */
package tw.com.valrovio.ui.hotel.home

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHotelHomeSpecialBinding
import tw.com.valrovio.databinding.ItemHotelHomeSpecialImageTypeBinding
import tw.com.valrovio.databinding.ItemHotelHomeSpecialTextTypeBinding
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.ModuleItem

class HotelHomeSpecialCustomView : LinearLayout {
    private lateinit var viewBinding: CustomViewHotelHomeSpecialBinding
    private lateinit var listener: HotelHomeSpecialCustomViewListener

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * Every constructor routes here; it inflates the layout with this view as parent and binds it,
     * and attrs is never read.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.custom_view_hotel_home_special, this).run {
            viewBinding = CustomViewHotelHomeSpecialBinding.bind(this)
        }
    }

    fun set(listener: HotelHomeSpecialCustomViewListener, moduleItemList: List<ModuleItem>) {
        this.listener = listener
        // Clearing first means a repeated call to set replaces the rows instead of appending
        // duplicates.
        viewBinding.linear.removeAllViews()
        moduleItemList.forEach { moduleItem ->
            // Items without a picture fall back to the text layout when they have text
            if (moduleItem.picUrl.isNullOrEmpty()) {
                // An item with neither a picture nor text produces no row, so the row count can be
                // smaller than the list size.
                if (moduleItem.itemText.isNotEmpty()) {
                    viewBinding.linear.addView(getTextTypeView(moduleItem))
                }
            } else {
                viewBinding.linear.addView(getImageTypeView(moduleItem))
            }
        }
    }

    private fun getImageTypeView(moduleItem: ModuleItem): View {
        // Inflated without a parent, so layout attributes on the item's root are not applied, and
        // set attaches the row through addView.
        val viewBinding =
            ItemHotelHomeSpecialImageTypeBinding.bind(
                View.inflate(
                    context,
                    R.layout.item_hotel_home_special_image_type,
                    null
                )
            )
        // Disk caching is turned off for this request, so the picture is downloaded again whenever
        // Glide's memory cache does not hold it.
        Glide.with(context).load(moduleItem.picUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(viewBinding.imageView)
        viewBinding.specialShimmer.setShimmer(null)
        viewBinding.root.setOnClickListener {
            val linkType = moduleItem.linkType
            val linkParams = moduleItem.linkParams
            listener.itemClick(linkType, linkParams)
            // The analytics bundle reuses linkType as item_id and linkParams as item_name, under
            // the fixed item type HomeSpecial.
            val bundle = Bundle()
            bundle.putString("item_id", linkType)
            bundle.putString("item_name", linkParams)
            bundle.putString("item_type", "HomeSpecial")
            FirebaseAnalyticManager.setLogEvent(
                context,
                bundle,
                OtherEvent.APP_HOTEL_HOME_AD
            )
        }
        return viewBinding.root
    }


    /**
     * Builds a row that shows itemText, and is reached only for items with no picture and
     * non-empty text.
     */
    private fun getTextTypeView(moduleItem: ModuleItem): View {
        val viewBinding =
            ItemHotelHomeSpecialTextTypeBinding.bind(
                View.inflate(
                    context,
                    R.layout.item_hotel_home_special_text_type,
                    null
                )
            )
        viewBinding.title.text = moduleItem.itemText
        viewBinding.root.setOnClickListener {
            listener.itemClick(moduleItem.linkType, moduleItem.linkParams)
        }
        return viewBinding.root
    }

    /**
     * Gets the tapped item's linkType and linkParams, with linkParams arriving as the linkValue
     * argument.
     */
    interface HotelHomeSpecialCustomViewListener {
        fun itemClick(linkType: String, linkValue: String)
    }
}
