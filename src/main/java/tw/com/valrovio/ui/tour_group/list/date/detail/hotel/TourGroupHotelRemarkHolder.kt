/*
 * Binds one hotel remark row in a RecyclerView: an optional title, a separator and a collapsible
 * info block whose detail rows are rebuilt on every bind. setResult stores the expanded state
 * first, then setRemarkTitle and setInfo fill the views. setInfo builds one row per info entry,
 * applies the stored state through initExpandView and wires the toggles. The isExpand flag is
 * shared by initExpandView and the click listeners, and each toggle reports the new state to the
 * listener, which must be set through setListener before the first tap.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail.hotel

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupHotelRemark
import tw.com.valrovio.api.response.tour_group.TourGroupInfo
import tw.com.valrovio.databinding.ItemHsrOrderDetailFieldBinding
import tw.com.valrovio.databinding.ItemTourGroupHotelRemarkBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show

class TourGroupHotelRemarkHolder(
    private val context: Context,
    private val v: ItemTourGroupHotelRemarkBinding
) :
    RecyclerView.ViewHolder(
        v.getRoot()
    ) {
    /**
     * Set through setListener; because it is lateinit, a toggle tap before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: TourGroupHotelRemarkHolderListener
    fun setResult(remark: TourGroupHotelRemark?, isExpand: Boolean) {
        // Stored before setInfo runs, because initExpandView reads it to choose the initial
        // visibility and arrow angle.
        this.isExpand = isExpand
        remark?.let {
            // The separator shows only when both a title and an info block exist, so a title with
            // a null remarkDetail hides it.
            if (it.remarkDetail != null && it.title.isNotNullAndNotEmpty()) {
                v.separateLine.show()
            } else {
                v.separateLine.gone()
            }
            setRemarkTitle(it)
            setInfo(it.remarkDetail)
        }
    }

    private fun setRemarkTitle(remark: TourGroupHotelRemark) {
        if (remark.title.isNotNullAndNotEmpty()) {
            v.remark.show()
            v.remark.text = remark.title
        } else {
            v.remark.gone()
        }
    }

    private fun setInfo(info: TourGroupInfo?) {
        info?.let {
            v.infoClickLayout.show()
            v.infoTitle.text = info.title

            if (info.list.isNotNullAndNotEmpty()) {

                v.infoDetailLayout.show()
                // Clears rows from a previous bind of this recycled holder; without it, each
                // rebind would append duplicate rows.
                v.infoDetailLayout.removeAllViews()

                for (detail in info.list!!) {
                    val view = View.inflate(context, R.layout.item_hsr_order_detail_field, null)
                    val viewBinding = ItemHsrOrderDetailFieldBinding.bind(view)
                    viewBinding.title.text = detail.title
                    viewBinding.description.text = detail.content
                    viewBinding.description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
                    viewBinding.getRoot().setBackgroundColor(Color.parseColor("#f8f8fa"))

                    // The cast requires layout_2's parent in item_hsr_order_detail_field to be a
                    // LinearLayout; the 10dp bottom margin spaces consecutive rows.
                    val layoutParams = viewBinding.layout_2.getLayoutParams() as LinearLayout.LayoutParams
                    layoutParams.setMargins(0, 0, 0, getDp(10))

                    v.infoDetailLayout.addView(view)
                }


                // Runs after the rows exist: when expanded it shows the block with the arrow at 0
                // degrees, and when collapsed it hides the block with the arrow at 180.
                initExpandView()

                setClickTransition(
                    v.infoClickLayout,
                    v.infoDetailLayout,
                    v.infoClickImageView
                )

                // Both the header and the detail block act as toggles and share the one isExpand
                // flag.
                setClickTransition(
                    v.infoDetailLayout,
                    v.infoDetailLayout,
                    v.infoClickImageView
                )

            } else {
                v.infoDetailLayout.gone()
                v.infoClickLayout.gone()
            }
        } ?: let {
            v.infoClickLayout.gone()
        }
    }

    /**
     * Defaults to expanded, but setResult overwrites it on every bind with the caller's value.
     */
    private var isExpand = true



    private fun initExpandView() {
        if (isExpand) {
            v.infoDetailLayout.show()
            v.infoClickImageView.animate().rotation(0f)
        } else {
            v.infoDetailLayout.gone()
            v.infoClickImageView.animate().rotation(180f)
        }
    }

    private fun setClickTransition(
        clickLayout: LinearLayout,
        showLayout: View,
        expandImage: ImageView
    ) {
        clickLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        // Each tap flips visibility and arrow from the current flag, then inverts the flag and
        // reports the new value; a tap while expanded hides the block, rotates the arrow to 180
        // and reports false.
        clickLayout.setOnClickListener {
            if (isExpand) {
                showLayout.gone()
                expandImage.animate().rotation(180f)
            } else {
                showLayout.show()
                expandImage.animate().rotation(0f)
            }
            isExpand = !isExpand
            listener.onExpandLayoutClick(isExpand)
        }
    }

    interface TourGroupHotelRemarkHolderListener {
        fun onExpandLayoutClick(isExpand: Boolean)
    }

    fun setListener(listener: TourGroupHotelRemarkHolderListener) {
        this.listener = listener
    }
}
