/*
 * A ViewHolder for one ad card that sizes the picture, fills the texts and image from a
 * ModuleItem, and on click reports the link type and params and logs an analytics event.
 * setResource(context) must run before setData, and setListener must run before a click. The
 * adapter does both in that order.
 */
package tw.com.valrovio.ui.ticket.home.adTwo

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemAd2Binding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.ModuleItem
import tw.com.valrovio.util.Transfer

class HomeAdTwoHolder(private val v: ItemAd2Binding) : RecyclerView.ViewHolder(v.root) {
    private lateinit var context: Context
    private lateinit var listener: HomeAdTwoHolderListener

    fun setResource(context: Context): RecyclerView.ViewHolder {
        this.context = context
        return this
    }

    fun setData(moduleItem: ModuleItem, moduleName: String?) {
        // The picture uses the adapter's width formula with a 3:2 ratio. For example, a width of
        // 971 gives a height of 971 * 2 / 3 = 647.
        val layoutParams = v.adPic.layoutParams
        val itemWidth = (context.resources.displayMetrics.widthPixels - (getDp(36) + 0.5f)).toInt()
        layoutParams.width = itemWidth
        layoutParams.height = layoutParams.width * 2 / 3

        // The caption is hidden when the item has no text.
        if (moduleItem.itemText.isNotEmpty()) {
            v.contentTitle.text = moduleItem.itemText
            show(v.contentTitle)
        } else {
            gone(v.contentTitle)
        }

        // The small picture is used as a thumbnail until the full picture loads. Disk caching is
        // off for the full picture, and the placeholder is shown if the load fails.
        val thumbnailRequest = Glide.with(context).load(moduleItem.smallPicUrl)
        Glide.with(context)
            .load(moduleItem.picUrl)
            .apply(RequestOptions().run {
                centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.emptystate)
            })
            .thumbnail(thumbnailRequest)
            .into(v.adPic)

        v.promo.text = moduleItem.itemPromotion
        v.title.text = moduleItem.itemRemark
        v.price.text = Transfer().setDollarText(moduleItem.itemPrice!!)
        // The click listener is replaced on every bind, so it captures the item that is currently
        // bound.
        v.cardView.setOnClickListener {
            val type = moduleItem.linkType
            val value = moduleItem.linkParams
            listener.itemClick(type, value)
            // item_id receives the link type rather than the link params. item_type is the
            // moduleName passed to setAd2 and may be null.
            val bundle = Bundle().apply {
                putString("item_id", moduleItem.linkType)
                putString("item_name", moduleItem.itemText)
                putString("item_type", moduleName)
            }
            FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_TICKET_HOME_AD)
        }
    }

    fun setListener(listener: HomeAdTwoHolderListener) {
        this.listener = listener
    }

    interface HomeAdTwoHolderListener {
        fun itemClick(type: String, value: String)
    }
}
