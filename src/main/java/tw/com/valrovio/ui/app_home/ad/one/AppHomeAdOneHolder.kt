/*
 * Shows one home-page ad card in a RecyclerView row: a tag label, a title under the picture and
 * the picture itself, with a click that reports the item's link. setResource must run before
 * setResult, because setResult reads the context and listener that it stores. setLoadingView fills
 * the card with grey placeholders and starts two shimmers. setResult later fills in the real
 * content and turns those shimmers off.
 */
package tw.com.valrovio.ui.app_home.ad.one

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.Shimmer
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemAppHomeAd1Binding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.ModuleItem

class AppHomeAdOneHolder(private val v: ItemAppHomeAd1Binding) : RecyclerView.ViewHolder(v.root) {
    private lateinit var listener: AppHomeAdOneHolderListener
    private lateinit var context: Context

    /**
     * Returns the holder itself so a caller can chain it.
     */
    fun setResource(context: Context, listener: AppHomeAdOneHolderListener): RecyclerView.ViewHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setResult(moduleItem: ModuleItem) {

        //Tag Text 可能沒回傳，或為空
        if(moduleItem.tagText.isNullOrEmpty()){
            v.appSpecify.gone()
        } else {
            v.appSpecifyText.text = moduleItem.tagText
            v.appSpecify.show()
        }
        //大圖下方標題文字
        if(moduleItem.itemText.isNotNullAndNotEmpty()) {
            v.contentTitle.show()
            v.contentTitle.text = moduleItem.itemText
        }else{
            v.contentTitle.gone()
        }
        //圖片
        val thumbnailRequest = Glide.with(context)
            .load(moduleItem.smallPicUrl)

        // With DiskCacheStrategy.NONE nothing is written to Glide's disk cache, so a rebind can
        // fetch the picture again. R.mipmap.emptystate is shown if the main load fails.
        val options = RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.mipmap.emptystate)

        // smallPicUrl is loaded as a thumbnail and shown in adPic until the full picUrl image
        // arrives.
        Glide
            .with(context)
            .load(moduleItem.picUrl)
            .apply(options)
            .thumbnail(thumbnailRequest)
            .into(v.adPic)

        //監聽
        v.cardView.setOnClickListener {
            val type = moduleItem.linkType
            val value = moduleItem.linkParams
            listener.itemClick(type, value)
        }

        // Undoes setLoadingView. Clearing both shimmers stops their animation, and the transparent
        // background removes the grey title bar. The grey background set on adPic is left in
        // place.
        v.adPic.show()
        v.imageViewShimmer.setShimmer(null)
        v.titleShimmer.setShimmer(null)
        v.contentTitle.setBackgroundColor(Color.TRANSPARENT)
    }

    fun setLoadingView() {
        v.adPic.setBackgroundColor(Color.parseColor("#e6e6e6"))
        // Blank spaces give the title some width, so its grey background shows as a placeholder
        // bar.
        v.contentTitle.text = "                           "
        v.contentTitle.setBackgroundColor(Color.parseColor("#e6e6e6"))

        // The duration is in milliseconds. The title uses a lighter base colour than the image
        // shimmer.
        val titleShimmer = Shimmer.ColorHighlightBuilder()
            .setAutoStart(true).setDuration(1400).setTilt(180f)
            .setBaseColor(Color.parseColor("#aaaaaa"))
            .setHighlightColor(Color.parseColor("#eaeaea")).build()

        val imageShimmer = Shimmer.ColorHighlightBuilder()
            .setAutoStart(true).setDuration(1400).setTilt(180f)
            .setBaseColor(Color.parseColor("#999999"))
            .setHighlightColor(Color.parseColor("#eaeaea")).build()


        // AutoStart makes both shimmers animate as soon as they are set.
        v.imageViewShimmer.setShimmer(imageShimmer)
        v.titleShimmer.setShimmer(titleShimmer)
    }


    interface AppHomeAdOneHolderListener {
        fun itemClick(linkType: String, linkValue: String)
    }
}
