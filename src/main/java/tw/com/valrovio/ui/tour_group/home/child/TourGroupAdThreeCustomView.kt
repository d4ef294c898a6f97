/*
 * Fills an inflated container with one TourGroupHomeAdThreeItemCustomView per module of a
 * ModuleData and forwards each item's click unchanged to one outer listener. This view registers
 * itself as every item's listener, so a click passes from the item to here and then to
 * TourGroupAdThreeCustomViewListener. set has to run first, since the lateinit listener is
 * unassigned until then.
 */
package tw.com.valrovio.ui.tour_group.home.child

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import tw.com.valrovio.api.response.hotel.ModuleData
import tw.com.valrovio.databinding.CustomViewTourGroupAdThreeBinding
import tw.com.valrovio.ui.tour_group.home.ad.three.TourGroupHomeAdThreeItemCustomView

class TourGroupAdThreeCustomView (context: Context, attr: AttributeSet) : LinearLayout(context, attr), TourGroupHomeAdThreeItemCustomView.TourGroupHomeAdThreeItemCustomViewListener {
    /**
     * Assigned only in set; a click handled before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: TourGroupAdThreeCustomViewListener
    private val binding: CustomViewTourGroupAdThreeBinding = CustomViewTourGroupAdThreeBinding.inflate(LayoutInflater.from(context),this, true)

    override fun itemClick(linkType: String, linkValue: String, itemText:String?, itemPrice: String?) {
        listener.itemClick(linkType,linkValue,itemText, itemPrice)
    }

    fun set(listener: TourGroupAdThreeCustomViewListener, moduleData: ModuleData) {
        this.listener = listener
        // Old items are dropped so repeated set calls never duplicate rows; an empty moduleList
        // leaves the container empty.
        binding.linearLayout.removeAllViews()
        moduleData.moduleList.forEach {
            val view = TourGroupHomeAdThreeItemCustomView(context)
            view.setModule(this,it)
            binding.linearLayout.addView(view)
        }
    }

    interface TourGroupAdThreeCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText:String?, itemPrice: String?)
    }
}
