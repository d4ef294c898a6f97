/*
 * Fills one advert card from a ModuleItem: the image, the title and remark, the price and the
 * click handler. The adapter first calls one of the two sizing methods and then setModule on the
 * same holder. A click reports the item's link fields together with the holder's current adapter
 * position.
 */
package tw.com.valrovio.ui.tour_group.home.ad.one

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.text.DecimalFormat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTourGroupAdOneBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.ModuleItem

class TourGroupAdOneItemHolder(private val binding: ItemTourGroupAdOneBinding, private val context: Context,
                               private val listener: TourGroupAdOneItemHolderListener) :
    RecyclerView.ViewHolder(binding.root) {

    private val image: ImageView

    interface TourGroupAdOneItemHolderListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?,position: Int)
    }

    init {
        this.image = binding.imageView

    }

    fun setMoreItemSize(){
        // Fixed card size, used when the list holds more than one item.
        val params = LinearLayout.LayoutParams(265.getDp(),280.getDp())
        binding.root.layoutParams = params
    }

    fun setOnlyOneItemSize(){
        // Full width with a right margin, used when only one item is shown.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0,0,8.getDp(),0)
        }
        binding.root.layoutParams = params
    }

    fun setModule(module: ModuleItem) {
        // The small picture is loaded as a thumbnail and shown while the full picture loads.
        val thumbnailRequest = Glide.with(context)
            .load(module.smallPicUrl)

        // The disk cache is turned off, so the full picture is not kept on disk between loads. Any
        // load error shows the emptystate image.
        Glide.with(context)
            .load(module.picUrl)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .fitCenter()
                    .error(R.mipmap.emptystate)
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
            .thumbnail(thumbnailRequest)
            .into(image)


        // The title is only shown together with a remark
        if (module.itemRemark.isNotNullAndNotEmpty()){
            binding.title.show()
            binding.title.text = module.itemText
        }else{
            binding.title.invisible()
        }


        // The remark line is removed from the layout with GONE when there is no remark.
        binding.subTitle.visibility = if (module.itemRemark.isNotNullAndNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.subTitle.text = module.itemRemark

        // The price appears only when it is above zero. A null, zero or negative price hides the
        // price layout. Example: 12000 is shown as "12,000".
        if (module.itemPrice != null){
            if (module.itemPrice!! > 0){
                binding.priceLayout.show()
                binding.priceTextView.text = createDecimalPrice(module.itemPrice.toString())
            }else{
                binding.priceLayout.invisible()
            }
        }else{
            binding.priceLayout.invisible()
        }


        binding.rootLayout.setOnClickListener {
            // The position is read when the click happens, not captured at bind time, so it
            // follows any moves made by later diffs.
            listener.itemClick(module.linkType, module.linkParams, module.itemText, module.itemPrice?.toString(),bindingAdapterPosition)
        }
    }

    private fun createDecimalPrice(price: String): String {
        val decimalFormat = DecimalFormat("#,###")
        // "#,###" groups digits in thousands, so "1234567" becomes "1,234,567". Text that is not
        // an integer makes parseInt throw.
        return if (price.isEmpty()) "" else decimalFormat.format(Integer.parseInt(price))
    }




}
