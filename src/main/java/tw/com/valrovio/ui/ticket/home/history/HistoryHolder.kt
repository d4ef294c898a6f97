/*
 * Binds one TicketRecentSearch to a card: it loads the image with Glide, sets the title and
 * forwards taps. setResource must run before setResult, because context and listener are lateinit
 * and setResult uses both. A tap sends linkType and linkValue to the HistoryHolderListener and
 * then logs an analytics event.
 */
package tw.com.valrovio.ui.ticket.home.history

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemHomeHistoryBinding
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent

class HistoryHolder(private val v: ItemHomeHistoryBinding) : RecyclerView.ViewHolder(v.root) {
    private lateinit var context: Context
    private lateinit var listener: HistoryHolderListener
    fun setResource(
        context: Context, listener: HistoryHolderListener
    ): RecyclerView.ViewHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setResult(recentSearchItem: TicketRecentSearch) {
        // Low-resolution request, used below as the thumbnail that shows until the full image
        // arrives.
        val requestSmall = Glide.with(context).load(recentSearchItem.smallImageUrl)

        Glide.with(context).load(recentSearchItem.imageUrl)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .fitCenter()
                    .error(R.mipmap.emptystate)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )  //將加载到本地的緩存圖片顯示
            .thumbnail(requestSmall)//先顯示縮圖
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false lets Glide go on to show the error drawable.
                    return false;
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    //獲取圖片成功，先獲取到圖片的尺寸
                    val imageWidth: Int = v.image.width
                    //動態設置圖片的高度
                    val vlp: ViewGroup.LayoutParams = v.image.getLayoutParams()
                    // Integer division gives a 4:3 width-to-height ratio, e.g. a width of 485
                    // gives 485 / 4 = 121, times 3 = 363. An image view that has not been laid out
                    // yet has width 0 and gets height 0.
                    vlp.height = imageWidth / 4 * 3
                    // Returning false lets Glide still put the drawable into the ImageView.
                    return false
                }
            })
            .into(v.image)

        v.title.text = recentSearchItem.ticketName

        // tap content
        v.cardView.setOnClickListener {
            // The !! operators throw a NullPointerException when either link field is null. The
            // click listener is replaced on every bind, so a recycled holder reports its current
            // item.
            listener.itemClick(recentSearchItem.linkType!!, recentSearchItem.linkValue!!)

            // firebase EVENT
            FirebaseAnalyticManager.setLogEvent(context,
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, recentSearchItem.linkType)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, recentSearchItem.ticketName)
                },
                OtherEvent.APP_TICKET_RECENTLY_VIEW
            )

        }



    }

    /**
     * Implemented by HistoryAdapter, which passes taps on to HistoryCustomView.
     */
    interface HistoryHolderListener {
        fun itemClick(linkType: String, linkValue: String)

    }


}
