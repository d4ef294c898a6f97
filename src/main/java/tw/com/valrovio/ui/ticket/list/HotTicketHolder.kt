/*
 * Fills one hot-ticket card. After setResource supplies the context and listener, the adapter
 * sizes the card with setMoreCardSize or setOnlyOneCardSize and picks one of four margin pairs by
 * position. It then shows either the gray placeholder through setLoading or a ticket through
 * setData. setData undoes setLoading's backgrounds, rebuilds the labels, loads the picture and
 * wires the tap, so a recycled card can move between the two states.
 */
package tw.com.valrovio.ui.ticket.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.text.DecimalFormat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTicketHotListBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.HotTicket
import tw.com.valrovio.model.ticket.TicketItemLabel
import tw.com.valrovio.ui.common.LabelTextView

/**
 * One card of the horizontal hot-ticket row. Several cards share the width so the next one peeks
 * in; a lone card takes the whole row.
 */
class HotTicketHolder(private val v: ItemTicketHotListBinding) : RecyclerView.ViewHolder(v.root) {

    private lateinit var context: Context
    private lateinit var listener: HotTicketHolderListener

    interface HotTicketHolderListener {
        fun itemClick(linkType: String, linkValue: String)
    }

    /** Must run before the other calls, which use the lateinit context and listener. */
    fun setResource(context: Context, listener: HotTicketHolderListener) = apply {
        this.context = context
        this.listener = listener
    }

    /** Three quarters of the screen width, so the next card shows at the edge. */
    fun setMoreCardSize() {
        // Multiplying before dividing keeps integer precision. A 1078 px screen gives 1078 * 3 / 4
        // = 808, where dividing first would give 807.
        v.hotTicketView.layoutParams.width = context.resources.displayMetrics.widthPixels * 3 / 4
    }

    /** The whole screen width less the 16 dp side margins. */
    fun setOnlyOneCardSize() {
        v.hotTicketView.layoutParams.width = context.resources.displayMetrics.widthPixels - 32.dp
    }

    /**
     * Together the four margin pairs give each end of the list 16 dp to the screen edge and
     * adjacent cards 6 + 6 = 12 dp between them.
     */
    fun setFirstItemMargin() = setMargin(16.dp, 6.dp)

    fun setOnlyOneItemMargin() = setMargin(16.dp, 16.dp)

    fun setLastItemMargin() = setMargin(6.dp, 16.dp)

    fun setItemMargin() = setMargin(6.dp, 6.dp)

    /**
     * A layoutParams that is not MarginLayoutParams is left unchanged.
     */
    private fun setMargin(start: Int, end: Int) {
        (v.hotTicketView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = start
            it.marginEnd = end
        }
    }

    /** Gray bars in place of the name, price and picture until the list arrives. */
    fun setLoading() {
        // The runs of spaces give the gray backgrounds a width, so they show as bars.
        v.hotTicketName.text = "                    "
        v.retailPrice.text = "          "
        v.hotTicketName.setBackgroundResource(R.color.light_gray)
        v.retailPrice.setBackgroundResource(R.color.light_gray)
        v.hotTicketPic.setBackgroundResource(R.color.light_gray)
        v.up.gone()
        v.arrowRight.gone()
        v.itemLabelFlexboxLayout.gone()
        // Clearing the listener keeps a placeholder card from opening the link this holder was
        // given for a previous ticket.
        v.hotTicketView.setOnClickListener(null)
    }

    fun setData(hotTicket: HotTicket) {
        // The backgrounds are cleared because a recycled holder may still carry setLoading's gray
        // bars.
        v.hotTicketName.background = null
        v.retailPrice.background = null
        v.hotTicketPic.background = null
        v.hotTicketName.text = hotTicket.ticketName
        // An unparseable price leaves just the "$ " prefix.
        v.retailPrice.text = "$ " + createDecimalPrice(hotTicket.retailPrice)
        v.up.show()
        v.arrowRight.show()
        setLabels(hotTicket.ticketLabelList)

        // The small image shows first as a thumbnail request. The shimmer is stopped on either
        // outcome, and returning false lets Glide still apply the image or the emptystate error
        // picture.
        Glide.with(context)
            .load(hotTicket.imageUrl)
            .thumbnail(Glide.with(context).load(hotTicket.smallImageUrl))
            .apply(RequestOptions().placeholder(R.color.light_gray).error(R.mipmap.emptystate))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    v.hotTicketPicShimmer.setShimmer(null)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    v.hotTicketPicShimmer.setShimmer(null)
                    return false
                }
            })
            .into(v.hotTicketPic)

        v.hotTicketView.setOnClickListener {
            listener.itemClick(hotTicket.linkType, hotTicket.linkValue)
        }
    }

    private fun setLabels(labels: List<TicketItemLabel>?) {
        // Old label views are removed first, so labels never pile up when the holder is reused.
        v.itemLabelFlexboxLayout.removeAllViews()
        if (!labels.isNotNullAndNotEmpty()) {
            v.itemLabelFlexboxLayout.gone()
            return
        }
        v.itemLabelFlexboxLayout.show()
        // Labels whose five fields are all null, or all empty, are dropped by equals. If every
        // label is dropped, the layout stays shown but empty.
        labels!!
            .filter { it != TicketItemLabel(null, null, null, null, null) }
            .filter { it != TicketItemLabel("", "", "", "", "") }
            .forEach { label ->
                v.itemLabelFlexboxLayout.addView(LabelTextView(context).apply { setLabelData(label.convertToLabel()) })
            }
    }

    /** "1234567" becomes "1,234,567"; null, empty or no number gives "". */
    private fun createDecimalPrice(price: String?): String {
        // toIntOrNull also rejects decimals such as 12.5 and values beyond the Int range, which
        // then print as an empty string.
        val value = price?.toIntOrNull() ?: return ""
        return DecimalFormat("#,###").format(value)
    }
}
