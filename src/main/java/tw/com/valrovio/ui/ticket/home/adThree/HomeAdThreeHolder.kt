/*
 * Binds one ad card by loading the item's picture and reporting taps. setResource must be called
 * before setData because setData reads the lateinit context; the adapter does this when it creates
 * the holder.
 */
package tw.com.valrovio.ui.ticket.home.adThree

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemAd3Binding
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.ModuleItem

class HomeAdThreeHolder(private val v: ItemAd3Binding) : RecyclerView.ViewHolder(v.root) {

    private lateinit var context: Context
    private lateinit var listener:HomeAdThreeHolderListener

    fun setResource(context: Context): RecyclerView.ViewHolder {
        this.context = context
        return this
    }

    fun setData(moduleItem: ModuleItem, moduleName:String){
        // The small picture loads as a thumbnail and shows until the full picture arrives, which
        // is center-cropped and not disk-cached. If loading fails, the empty-state image shows.
        val thumbnail: RequestBuilder<Drawable> = Glide.with(context).load(moduleItem.smallPicUrl)

        Glide.with(context).load(moduleItem.picUrl)
            .apply(RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.emptystate))
            .thumbnail(thumbnail)
            .into(v.adPic)

        // Each bind replaces the click listener, so a recycled card reports the item and module
        // name from its latest bind.
        v.cardView.setOnClickListener {
            val linkType = moduleItem.linkType
            val linkParams = moduleItem.linkParams
            listener.itemClick(linkType, linkParams)

            // Analytics are logged after the click is forwarded, with the link type as item_id and
            // the module name as item_type.
            val bundle = Bundle()
            bundle.putString("item_id", moduleItem.linkType)
            bundle.putString("item_name", moduleItem.itemText)
            bundle.putString("item_type", moduleName)
            FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_TICKET_HOME_AD)
        }
    }

    fun setListener(listener:HomeAdThreeHolderListener){
        this.listener = listener
    }

    interface HomeAdThreeHolderListener{
        fun itemClick(type:String,value:String)
    }
}
