/*
 * Fills one list row from a DmItem. It paints a per-item background color behind the text block,
 * shows a price block for positive prices and a struck-through original price with a fixed text
 * prefix, and forwards card clicks to the listener. setResource must run before the card is
 * tapped, because the listener is lateinit.
 */
package tw.com.valrovio.ui.dm.c

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.DmItem
import tw.com.valrovio.databinding.ItemDmCContentBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.ColorUtil
import tw.com.valrovio.util.Transfer

class DmCHolder(private val v: ItemDmCContentBinding) :
    RecyclerView.ViewHolder(v.root) {

    private lateinit var listener: DmCHolderListener

    fun setResource(listener: DmCHolderListener): DmCHolder {
        this.listener = listener
        return this
    }

    @SuppressLint("SetTextI18n")
    fun setResult(dmItem: DmItem) {
        // Color.parseColor throws IllegalArgumentException on text it cannot read, such as "abc".
        // The catch then falls back to "#000000", so binding still completes.
        val parsed = try {
            Color.parseColor(dmItem.textBackColor)
        } catch (ex: Exception) {
            Color.parseColor("#000000")
        }
        v.linearLayout.setBackgroundColor(parsed)
        v.dmTitle.text = dmItem.title
        v.dmContent.text = dmItem.remark


        if (dmItem.price <= 0) {
            v.priceLayout.invisible()
        } else {
            v.priceLayout.show()
            v.dmPrice.text = Transfer().setDollarText(dmItem.price)
            v.dmPrice.setTextColor(ColorUtil.parseColor(dmItem.priceColor, "#fc4c02"))
        }

        // This uses the same parsing as the other holders: "2,500" becomes 2500 and is shown,
        // while anything that is not a positive Int hides the label.
        val originalPrice = dmItem.originalPrice.trim().replace(",", "").toIntOrNull()
        if (originalPrice != null && originalPrice > 0) {
            v.originalPrice.show()
            v.originalPrice.text = "原價 " +  Transfer().setDollarText(originalPrice)
            v.originalPrice.setTextColor(ColorUtil.parseColor(dmItem.originalPriceColor, "#FFFFFF"))
            v.originalPrice.paintFlags = v.originalPrice.paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            v.originalPrice.gone()
        }

        v.cardView.setOnClickListener {
            listener.itemClick(dmItem.linkType, dmItem.linkParams, dmItem.price.toString())
        }
    }

    interface DmCHolderListener {
        fun itemClick(type : String, value : String, price : String)
    }
}
