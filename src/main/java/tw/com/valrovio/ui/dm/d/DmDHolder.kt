/*
 * Fills one list row from a DmItem with a title, a price and a struck-through original price. On
 * each bind it then builds a rounded, outlined background drawable from the item's colors. Unlike
 * the other dm holders, a non-positive price takes the gone branch for priceLayout rather than
 * invisible. setResource stores the context and the listener, and the listener must be set before
 * the row is tapped.
 */
package tw.com.valrovio.ui.dm.d

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.DmItem
import tw.com.valrovio.databinding.ItemDmDContentBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.ColorUtil
import tw.com.valrovio.util.Transfer

class DmDHolder(private val v: ItemDmDContentBinding) :
    RecyclerView.ViewHolder(v.root) {

    private lateinit var context: Context
    private lateinit var listener: DmDHolderListener

    fun setResource(context: Context, listener: DmDHolderListener): DmDHolder {
        this.context = context
        this.listener = listener
        return this
    }

    @SuppressLint("SetTextI18n")
    fun setResult(dmItem: DmItem) {
        v.dmTitle.text = dmItem.title

        if (dmItem.price <= 0) {
            v.priceLayout.gone()
        } else {
            v.priceLayout.show()
            v.dmPrice.text = Transfer().setDollarText(dmItem.price)
            v.dmPrice.setTextColor(ColorUtil.parseColor(dmItem.priceColor, "#fc4c02"))
        }

        // " 800 " parses to 800 and is shown. Text that is not an Int, or is not positive, hides
        // the label.
        val originalPrice = dmItem.originalPrice.trim().replace(",", "").toIntOrNull()
        if (originalPrice != null && originalPrice > 0) {
            v.originalPrice.show()
            v.originalPrice.text = "原價 " + Transfer().setDollarText(originalPrice)
            v.originalPrice.setTextColor(ColorUtil.parseColor(dmItem.originalPriceColor, "#FFFFFF"))
            v.originalPrice.paintFlags = v.originalPrice.paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            v.originalPrice.gone()
        }

        // A new GradientDrawable is made on every bind, so a recycled holder never keeps the
        // previous item's fill or border. The corner radius comes from getDp(4) and the stroke
        // width from getDp(1).
        val sdf = GradientDrawable()
        sdf.setColor(ColorUtil.parseColor(dmItem.textBackColor, "#00000000"))
        sdf.cornerRadius = getDp(4).toFloat()
        sdf.setStroke(getDp(1), ColorUtil.parseColor(dmItem.borderColor, "#FFFFFF"))
        v.backgroundLayout.setBackgroundDrawable(sdf)

        v.root.setOnClickListener {
            listener.itemClick(dmItem.linkType, dmItem.linkParams, dmItem.price.toString())
        }
    }

    interface DmDHolderListener {
        fun itemClick(type : String, value : String, price : String)
    }
}
