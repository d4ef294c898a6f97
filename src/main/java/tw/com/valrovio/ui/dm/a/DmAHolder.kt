/*
 * Fills one list row from a DmItem: the title and remark, a price block for positive prices, a
 * struck-through original price parsed from text, and a row click sent to the listener.
 * setResource must be called before any tap, because the click lambda reads the lateinit listener
 * only when it runs.
 */
package tw.com.valrovio.ui.dm.a

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.DmItem
import tw.com.valrovio.databinding.ItemDmAContentBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.ColorUtil
import tw.com.valrovio.util.Transfer

class DmAHolder(private val v: ItemDmAContentBinding) :
    RecyclerView.ViewHolder(v.root) {

    private lateinit var listener: DmAContentHolderListener

    fun setResource(listener: DmAContentHolderListener): DmAHolder {
        this.listener = listener
        return this
    }

    fun setResult(dmItem: DmItem) {
        v.dmTitle.text = dmItem.title
        v.dmRemark.text = dmItem.remark

        if (dmItem.price <= 0) {
            v.priceLayout.invisible()
        } else {
            v.priceLayout.show()
            v.dmPrice.text = Transfer().setDollarText(dmItem.price)
        }

        // Spaces and commas are stripped first, so " 1,200 " parses to 1200. Values such as
        // "12.5", non-numbers and numbers beyond Int range give null and take the else branch.
        val originalPrice = dmItem.originalPrice.trim().replace(",", "").toIntOrNull()
        if (originalPrice != null && originalPrice > 0) {
            v.originalPrice.show()
            v.originalPrice.text = Transfer().setDollarText(originalPrice)
            v.originalPrice.setTextColor(ColorUtil.parseColor("#6E6E6E", "#6E6E6E"))
            v.originalPrice.paintFlags = v.originalPrice.paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            v.originalPrice.gone()
        }

        v.root.setOnClickListener {
            // The price is sent as text even when it is zero and its block is hidden, so a zero
            // price arrives as "0".
            listener.itemClick(dmItem.linkType, dmItem.linkParams, dmItem.price.toString())
        }
    }

    interface DmAContentHolderListener {
        fun itemClick(type : String, value : String, price : String)
    }
}
