/*
 * Binds one GridModuleItem row. The left item always fills the left half; the right half shows the
 * right item or stays invisible. Each side gets a title, a remark, optional promotion text, a
 * formatted price when positive, and a click handler that forwards linkType, linkParams and
 * itemText to the listener. Because rows are recycled, every bind first resets both halves to
 * their inflated heights before setLayoutHeight may stretch one side.
 */
package tw.com.valrovio.ui.mp.home.ad.two

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import java.text.DecimalFormat

import tw.com.valrovio.databinding.ItemMpAdTwoItemBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setTextOrGone
import tw.com.valrovio.extension.show
import tw.com.valrovio.extension.gone
import tw.com.valrovio.model.ticket.ModuleItem

class MpHomeAdTwoItemHolder(
    private val v: ItemMpAdTwoItemBinding,
    private val listener: MpHomeAdTwoItemHolderListener
) :
    RecyclerView.ViewHolder(v.root) {
    private val leftLayout: LinearLayout = v.leftLayout
    private val rightLayout: LinearLayout = v.rightLayout
    /**
     * Captured once at construction, from the inflated layout params, so later rebinds can undo
     * any stretching.
     */
    private val leftDefaultHeight: Int = leftLayout.layoutParams.height
    private val rightDefaultHeight: Int = rightLayout.layoutParams.height

    interface MpHomeAdTwoItemHolderListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }

    fun setGridModuleItem(gridModuleItem: GridModuleItem) {
        val leftModuleItem = gridModuleItem.leftModuleItem
        val rightModuleItem = gridModuleItem.rightModuleItem

        // Restore the inflated heights so a recycled row does not keep a previously matched height.
        leftLayout.layoutParams = leftLayout.layoutParams.apply { height = leftDefaultHeight }
        rightLayout.layoutParams = rightLayout.layoutParams.apply { height = rightDefaultHeight }

        setLeftItem(leftModuleItem)
        // Invisible rather than gone, so the empty half still takes its space. The no-op listener
        // replaces the previous item's handler on a recycled row.
        if (rightModuleItem == null) {
            v.rightLayout.invisible()
            v.rightLayout.setOnClickListener {}
        } else {
            setRightItem(rightModuleItem)
            // Heights are only matched when both sides have content.
            setLayoutHeight()
        }
    }

    private fun setRightItem(rightModuleItem: ModuleItem) {
        v.rightTitle.setText(rightModuleItem.itemText)
        v.rightDate.setText(rightModuleItem.itemRemark)
        v.rightSubTitle.setTextOrGone(rightModuleItem.itemPromotion)

        // A null or zero price hides the price layout instead of showing 0.
        if ((rightModuleItem.itemPrice != null) && (rightModuleItem.itemPrice > 0)) {
            v.rightPriceLayout.show()
            v.rightPriceTextView.setText(createDecimalPrice(rightModuleItem.itemPrice.toString()))
        } else {
            v.rightPriceLayout.gone()
        }

        v.rightLayout.setOnClickListener {
            listener.itemClick(
                rightModuleItem.linkType,
                rightModuleItem.linkParams,
                rightModuleItem.itemText
            )
        }
        // Needed because a recycled row may have left this half invisible.
        v.rightLayout.show()
    }

    private fun setLeftItem(leftModuleItem: ModuleItem) {
        v.leftTitle.setText(leftModuleItem.itemText)
        v.leftDate.setText(leftModuleItem.itemRemark)
        v.leftSubTitle.setTextOrGone(leftModuleItem.itemPromotion)

        if ((leftModuleItem.itemPrice != null) && (leftModuleItem.itemPrice > 0)) {
            v.leftPriceLayout.show()
            v.leftPriceTextView.setText(createDecimalPrice(leftModuleItem.itemPrice.toString()))
        } else {
            v.leftPriceLayout.gone()
        }

        v.leftLayout.setOnClickListener {
            listener.itemClick(
                leftModuleItem.linkType,
                leftModuleItem.linkParams,
                leftModuleItem.itemText
            )
        }
    }

    // Stretch the shorter side to the taller one's height once laid out
    private fun setLayoutHeight() {
        // post defers the check until the views have been laid out, so height holds real measured
        // values. For example, left 240 and right 180 sets the right height param to 240. The
        // strict comparisons leave equal heights unchanged.
        rightLayout.post {
            if (leftLayout.height > rightLayout.height) {
                rightLayout.layoutParams = rightLayout.layoutParams.apply {
                    height = leftLayout.height
                }
            }
        }

        leftLayout.post {
            if (rightLayout.height > leftLayout.height) {
                leftLayout.layoutParams = leftLayout.layoutParams.apply {
                    height = rightLayout.height
                }
            }
        }
    }

    /**
     * Groups thousands, so "12345" becomes "12,345". An empty string returns "". A string that is
     * not an integer makes toInt throw NumberFormatException.
     */
    private fun createDecimalPrice(price: String): String {
        val formatter = DecimalFormat("#,###")
        return if (price.isNotEmpty()) formatter.format(price.toInt()) else ""
    }
}
