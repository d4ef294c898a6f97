/*
 * Fills a bar that is inflated into this LinearLayout from a list of mark icons and a remark. Each
 * icon becomes its own icon-and-text row: its image is loaded with Glide and the row is appended
 * to the bar's icon layout. A non-empty remark shows the all-view button and sends clicks on the
 * info layout to the listener passed with the data.
 */
package tw.com.valrovio.ui.tour_group.schedule.common.route_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bumptech.glide.Glide

import tw.com.valrovio.api.response.tour_group.MarkIcon
import tw.com.valrovio.databinding.CustomViewIconTextBinding
import tw.com.valrovio.databinding.CustomViewTourGroupRouteTagBarBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show

class TourGroupRouteViewPointBar(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * The binding is attached to this view in init with attachToRoot true, so the inflated layout
     * becomes this bar's child.
     */
    private val v: CustomViewTourGroupRouteTagBarBinding

    init {
        v = CustomViewTourGroupRouteTagBarBinding.inflate(LayoutInflater.from(context), this, true)
    }


    private var listener: TourGroupRouteViewPointBarListener? = null

    fun setData(
        iconList: List<MarkIcon>,
        remark: String,
        listener: TourGroupRouteViewPointBarListener
    ) {
        this.listener = listener


        if (iconList.isNotNullAndNotEmpty()) {
            iconList.forEach {
                // attachToRoot is false so the row can be added to iconLayout instead of to the
                // bar itself.
                val customV = CustomViewIconTextBinding
                    .inflate(LayoutInflater.from(context), this, false)

                Glide.with(context).load(it.icon).into(customV.icon)
                customV.description.text = it.text
                // Rows are appended, and nothing here removes children that are already in
                // iconLayout.
                v.iconLayout.addView(customV.root)
            }
        }

        // An empty remark only hides the button and sets no click listener.
        if (remark.isEmpty()) {
            v.allViewBtn.gone()
        } else {
            v.allViewBtn.show()
            v.allViewText.text = remark
            // The lambda uses the listener parameter, not the stored field.
            v.viewPointInfoLayout.setOnClickListener { listener.onAllPointBtnClick() }
        }
    }

    interface TourGroupRouteViewPointBarListener {
        fun onAllPointBtnClick()
    }
}
