/*
 * Binds one ticket store Item into a RecyclerView row, loading its first picture through Glide
 * with the first small picture as the thumbnail. The picture's height is set from its width once
 * it loads. Because the price row is inflated anew on each bind, nothing from a recycled item's
 * row carries over.
 */
package tw.com.valrovio.ui.ticket.store

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.LinearLayout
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
import tw.com.valrovio.databinding.ItemTicketListResultBinding
import tw.com.valrovio.databinding.ItemTicketListResultTextBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.Item
import tw.com.valrovio.model.ticket.TicketItemLabel
import tw.com.valrovio.ui.common.LabelTextView

/**
 * One item of a ticket store: its picture, the store's ticket name with the item name, and one
 * price row (original price, struck through when marked, the selling price and the item's labels).
 * A tap opens the item through its link.
 */
class TicketStoreHolder(private val v: ItemTicketListResultBinding) : RecyclerView.ViewHolder(v.root) {

    private lateinit var context: Context
    private lateinit var listener: TicketStoreHolderListener

    interface TicketStoreHolderListener {
        fun itemClick(linkType: String, linkParams: String)
    }

    /** Must run before setResult, which uses the lateinit context and listener. */
    fun setResource(context: Context, listener: TicketStoreHolderListener) = apply {
        this.context = context
        this.listener = listener
    }

    fun setResult(item: Item, ticketName: String) {
        v.ticketTitle.text = "$ticketName ${item.name}"
        v.ticketTitle.background = null
        v.ticketPic.background = null
        v.more.gone()

        // An empty picList gives Glide a null model, which shows the error image because no
        // fallback drawable is set; the placeholder shows while loading.
        Glide.with(context)
            .load(item.picList.firstOrNull()?.picUrl)
            .thumbnail(Glide.with(context).load(item.smallPicList.firstOrNull()?.picUrl))
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.light_gray)
                    .error(R.mipmap.emptystate)
            )
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide put the error image into the view itself.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean = false

                // Height two-thirds of the width, as in the ticket list.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // This uses integer math: a width of 300 px gives a height of 200, and a width
                    // of 100 gives 66.
                    v.ticketPic.layoutParams.height = v.ticketPic.width * 2 / 3
                    return false
                }
            }).into(v.ticketPic)

        // Rows are rebuilt on every bind.
        v.ticketTextLinear.removeAllViews()
        // The row is inflated without a parent, so its width and height come from the params
        // passed to addView below.
        val row = ItemTicketListResultTextBinding.inflate(LayoutInflater.from(context))
        row.ticketName.text = item.priceDiscount.orEmpty()
        row.ticketOriginalPrice.text = item.originalPrice
        // DecimalFormat "#,###" groups thousands, so 12345 becomes "$ 12,345".
        row.ticketPrice.text = "$ " + DecimalFormat("#,###").format(item.retailPrice)
        row.up.show()
        row.ticketBottomLine.gone()
        // The row is new on every bind, so the strike flag only needs adding, never clearing.
        if (item.isNeedToShowStrike) {
            row.ticketOriginalPrice.paintFlags = row.ticketOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        row.itemLabelFlexboxLayout.removeAllViews()
        if (item.ticketLabelList.isNotNullAndNotEmpty()) {
            row.itemLabelFlexboxLayout.show()
            // Labels whose fields are all null, or all empty strings, are dropped before a
            // LabelTextView is made for each remaining one.
            item.ticketLabelList!!
                .filter { it != TicketItemLabel(null, null, null, null, null) }
                .filter { it != TicketItemLabel("", "", "", "", "") }
                .forEach { label ->
                    row.itemLabelFlexboxLayout.addView(LabelTextView(context).apply { setLabelData(label.convertToLabel()) })
                }
        } else {
            row.itemLabelFlexboxLayout.gone()
        }
        v.ticketTextLinear.addView(
            row.root,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT),
        )
        // The shimmer is cleared once the real content is bound.
        v.ticketPicShimmer.setShimmer(null)

        // The title-and-picture block and the price row send the same linkType and linkParams, so
        // either tap opens the item.
        v.ticketTitleAndPic.setOnClickListener { listener.itemClick(item.linkType, item.linkParams) }
        row.root.setOnClickListener { listener.itemClick(item.linkType, item.linkParams) }
    }
}
