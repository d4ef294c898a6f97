/*
 * Binds one ticket entry of a RecyclerView list. setResult fills in the title, the image and one
 * inflated row per ticket item, and setLoading draws a grey placeholder with the same layout.
 * setResource must run before either of them, because both read the lateinit context, and
 * setResult's click handlers call the lateinit listener. Items whose expandMark is false are added
 * hidden and collected, so the "more" view can reveal them together. The item and "more" taps
 * share the isClick flag, which blocks repeat taps for one second; the title and picture tap does
 * not use it.
 */
package tw.com.valrovio.ui.ticket.list

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.flexbox.FlexboxLayout

import java.text.DecimalFormat

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTicketListResultBinding
import tw.com.valrovio.databinding.ItemTicketListResultTextBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.TicketContent
import tw.com.valrovio.model.ticket.TicketItemLabel
import tw.com.valrovio.ui.common.LabelTextView

class TicketListResultHolder(private val v: ItemTicketListResultBinding) : RecyclerView.ViewHolder(v.root) {

    /**
     * Debounce flag shared by every row of this holder. It is read and set only through isClick(),
     * and it stays true for one second after an accepted tap.
     */
    private var isClick: Boolean = false
    private lateinit var context: Context
    private lateinit var listener: TicketListResultHolderListener

    interface TicketListResultHolderListener {
        //  詳細頁
        fun ticketDetailItemClick(value: Int, itemName: String, itemTitle: String, englishName: String)

        fun ticketPicClick(ticketNo: String)
    }

    /**
     * Returns the holder through apply so calls can chain, e.g. setResource(ctx,
     * l).setResult(ticket). Calling setResult or setLoading first throws on the lateinit fields.
     */
    fun setResource(context: Context, listener: TicketListResultHolderListener) = apply {
        this.listener = listener
        this.context = context
    }

    fun setResult(ticket: TicketContent) {
        val itemParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Holders are reused, so rows from the previous binding or from the loading placeholder
        // must be removed before new ones are added.
        v.ticketTextLinear.removeAllViews()
        v.ticketTitle.text = ticket.ticketName + " " + ticket.englishName
        // Clears the light-gray placeholder backgrounds that setLoading sets on the title and
        // picture.
        v.ticketTitle.background = null
        v.ticketPic.background = null

        // 圖片資源
        // 縮圖
        val thumbnail = Glide.with(context)
            .load(ticket.smallImageUrl)
        // 圖片
        Glide.with(context)
            .load(ticket.imageUrl)
            .thumbnail(thumbnail)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.light_gray)
                    .error(R.mipmap.emptystate)
            )
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on and show the error drawable.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                // Returning false lets Glide put the drawable into the view itself; this callback
                // only resizes it. The height becomes two thirds of the width, e.g. 900 px wide
                // gives 600 px. If the view has not been measured yet, its width is 0, so the
                // height becomes 0.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // 依寬度設定高
                    v.ticketPic.layoutParams.height = v.ticketPic.width * 2 / 3
                    return false
                }
            }).into(v.ticketPic)

        v.ticketTitleAndPic.setOnClickListener {

            // With exactly one item, the tap opens that item's detail directly. Otherwise it opens
            // the ticket by ticketNo, and nothing happens when ticketNo is null. The !! calls
            // throw if a name is null.
            if (ticket.ticketItemList.size == 1) {
                listener.ticketDetailItemClick(
                    ticket.ticketItemList[0].itemNo,
                    ticket.ticketItemList[0].itemName!!,
                    ticket.ticketName!!,
                    ticket.englishName!!
                )
            } else if (ticket.ticketNo != null) {
                listener.ticketPicClick(ticket.ticketNo!!)
            }
        }

        // 產品
        val collapseList = mutableListOf<LinearLayout>()

        // "more" is shown only when at least one item starts collapsed; an empty item list hides
        // it.
        val hasCollapseItem: Boolean = ticket.ticketItemList.any { item -> !item.expandMark }
        if (hasCollapseItem) {
            v.more.show()
        } else {
            v.more.gone()
        }

        ticket.ticketItemList.forEachIndexed { index, item ->

            val itemBinding = ItemTicketListResultTextBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )

            itemBinding.ticketName.text = item.itemName
            itemBinding.ticketOriginalPrice.text = item.originalPrice
            // Formats retailPrice with thousands separators, e.g. "12500" becomes "$ 12,500".
            itemBinding.ticketPrice.text = "$ " + createDecimalPrice(item.retailPrice)
            itemBinding.root.apply {

                // Undoes what setLoading does to a row: shows "up" again and removes the grey
                // backgrounds.
                itemBinding.up.show()
                itemBinding.ticketName.background = null
                itemBinding.ticketOriginalPrice.background = null
                itemBinding.ticketPrice.background = null
                // 套用 FlexLayout Label
                setLabelFlexLayout(item.ticketLabelList, itemBinding.itemLabelFlexboxLayout)

                // 刪除線
                if (item.isNeedShowStrike) {
                    val paint = itemBinding.ticketOriginalPrice.paint
                    // Assigning flags replaces every paint flag instead of adding one, which is
                    // why anti-aliasing is switched back on next.
                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    paint.isAntiAlias = true
                } else {
                    // Copies the price text's paint flags, so the original price is drawn without
                    // strike-through.
                    itemBinding.ticketOriginalPrice.paint.flags =
                        itemBinding.ticketPrice.paintFlags
                }

                // Line
                if (index + 1 == ticket.ticketItemList.size) {
                    itemBinding.ticketBottomLine.gone()
                } else {
                    itemBinding.ticketBottomLine.show()
                }

                setOnClickListener {
                    // Goes through isClick(), so a second tap within one second is ignored.
                    if (isClick()) {
                        listener.ticketDetailItemClick(
                            item.itemNo,
                            item.itemName!!,
                            ticket.ticketName!!,
                            ticket.englishName!!
                        )
                    }
                }

                v.ticketTextLinear.addView(itemBinding.root, itemParams)
                // Rows are added in list order even when hidden, so revealing them later keeps the
                // original order.
                if (!item.expandMark) {
                    itemBinding.root.gone()
                    collapseList.add(itemBinding.root)
                } else {
                    itemBinding.root.show()
                }
            }
        }

        if (v.more.visibility == View.VISIBLE) {
            v.more.setOnClickListener {
                // A throttled tap does nothing, and "more" stays visible for the next try.
                if (!isClick()) return@setOnClickListener
                collapseList.forEach { root ->
                    root.show()
                }
                v.more.gone()
            }
        }

        v.ticketPicShimmer.setShimmer(null)
    }

    /**
     * Shows the flexbox only when labels exist. It skips labels equal to one built from five nulls
     * or one built from five empty strings, and each remaining label becomes a LabelTextView.
     */
    private fun setLabelFlexLayout(dataList: List<TicketItemLabel>?, flexboxLayout: FlexboxLayout) {
        if (dataList.isNotNullAndNotEmpty())
        {
            flexboxLayout.show()
            flexboxLayout.removeAllViews()

            dataList!!
                .filter { it != TicketItemLabel(null, null, null, null, null) }
                .filter { it != TicketItemLabel("", "", "", "", "") }
                .forEach { item ->

                    val label = LabelTextView(context)
                    label.setLabelData(item.convertToLabel())
                    flexboxLayout.addView(label)
                }
        }
        else
        {
            flexboxLayout.gone()
        }
    }

    // 起始頁面
    fun setLoading() {
        val itemParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        v.ticketTextLinear.removeAllViews()

        // The run of spaces gives the grey placeholder block a visible width.
        v.ticketTitle.text = "                                      "
        v.ticketTitle.setBackgroundResource(R.color.light_gray)
        v.ticketPic.setBackgroundResource(R.color.light_gray)

        // The range 0..2 includes both ends, so three placeholder rows are drawn.
        for (i in 0..2) {
            val itemBinding = ItemTicketListResultTextBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )

            itemBinding.ticketName.text = "                       "
            itemBinding.ticketPrice.text = "                    "
            itemBinding.up.gone()
            itemBinding.ticketName.setBackgroundResource(R.color.light_gray)
            itemBinding.ticketOriginalPrice.setBackgroundResource(R.color.light_gray)
            itemBinding.ticketPrice.setBackgroundResource(R.color.light_gray)

            v.ticketTextLinear.addView(itemBinding.root, itemParams)
        }
    }

    /**
     * Returns "" for null or empty input. toInt throws NumberFormatException for text that is not
     * a plain integer, such as "12.5" or "1,000".
     */
    private fun createDecimalPrice(price: String?): String {
        val priceDf = DecimalFormat("#,###")
        if (!price.isNullOrEmpty()) {
            return priceDf.format(price.toInt())
        }
        return ""
    }

    /**
     * Returns true for the first call and false for any call within the next second. The Handler
     * posts the reset on the calling thread's Looper.
     */
    private fun isClick(): Boolean {
        return if (isClick) {
            false
        } else {
            isClick = true
            Handler().postDelayed({ isClick = false }, 1000)
            true
        }
    }
}
