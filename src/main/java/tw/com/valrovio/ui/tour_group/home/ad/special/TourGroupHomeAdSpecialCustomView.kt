/*
 * Fills the inflated container with one child view per module item, picking an image card when the
 * item has a picture URL and a text card otherwise, and sends each tap to the listener passed to
 * set. Every call to set clears the old children and rebuilds the whole list, so the view always
 * shows only the latest list. Each card's click handler reads the listener field when tapped, and
 * set assigns that field before it builds any card.
 */
package tw.com.valrovio.ui.tour_group.home.ad.special

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTourGroupHomeAdSpecialBinding
import tw.com.valrovio.databinding.ItemMpAppSpecialTextTypeItemBinding
import tw.com.valrovio.databinding.ItemTourGroupHomeSpecialImageTypeBinding
import tw.com.valrovio.model.ticket.ModuleItem

class TourGroupHomeAdSpecialCustomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Assigned at the start of set, before any card is created, so no click handler can run before
     * it is initialised.
     */
    private lateinit var listener: TourGroupHomeAdSpecialCustomViewListener

    /**
     * The layout is inflated with this view as its parent, so it is attached as a child as soon as
     * the view is constructed.
     */
    private val v: CustomViewTourGroupHomeAdSpecialBinding =
        CustomViewTourGroupHomeAdSpecialBinding.bind(View.inflate(context, R.layout.custom_view_tour_group_home_ad_special, this))

    interface TourGroupHomeAdSpecialCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String, itemPrice: String?)
    }

    /**
     * Example: items [picture, no picture with text "A", no picture with empty text] produce two
     * children, the image card and then the "A" text card. The third item is skipped.
     */
    fun set(listener: TourGroupHomeAdSpecialCustomViewListener, moduleItemList: List<ModuleItem>) {
        this.listener = listener

        v.rootLayout.removeAllViews()
        moduleItemList.forEach {
            if (it.picUrl.isNullOrEmpty()) {
                if (it.itemText.isNotEmpty()) {
                    v.rootLayout.addView(getTextTypeView(it))
                }
            } else {
                v.rootLayout.addView(getImageTypeView(it))
            }
        }
    }

    private fun getTextTypeView(moduleItem: ModuleItem): View {
        // Inflated with no parent, so any layout_* attributes on the root are ignored and addView
        // gives it default layout params.
        val view = View.inflate(context, R.layout.item_mp_app_special_text_type_item, null)
        val binding = ItemMpAppSpecialTextTypeItemBinding.bind(view)

        binding.title.text = moduleItem.itemText
        binding.cardView.setOnClickListener {
            // The price is turned into a string only when it is present, so the listener gets null
            // rather than "null".
            listener.itemClick(moduleItem.linkType, moduleItem.linkParams, moduleItem.itemText, moduleItem.itemPrice?.toString())
        }

        return view
    }

    private fun getImageTypeView(moduleItem: ModuleItem): View {
        val binding = ItemTourGroupHomeSpecialImageTypeBinding.bind(View.inflate(context, R.layout.item_tour_group_home_special_image_type, null))

        // Disk caching is turned off, so the picture is fetched again whenever Glide's memory
        // cache does not hold it.
        Glide.with(context)
            .load(moduleItem.picUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(binding.imageView)

        binding.root.setOnClickListener {
            listener.itemClick(moduleItem.linkType, moduleItem.linkParams, moduleItem.itemText, moduleItem.itemPrice?.toString())
        }

        return binding.root
    }

}
