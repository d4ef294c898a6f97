/*
 * Fills an inflated container with one TourGroupHomeAdTwoItemCustomView per module of a ModuleData
 * and passes every item click straight on to one outer listener. Items report to this view, which
 * calls TourGroupAdTwoCustomViewListener with the same four arguments. Call set before any click
 * arrives, because the listener is lateinit.
 */
package tw.com.valrovio.ui.tour_group.home.child

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import tw.com.valrovio.api.response.hotel.ModuleData
import tw.com.valrovio.databinding.CustomViewTourGroupAdTwoBinding
import tw.com.valrovio.ui.tour_group.home.ad.two.TourGroupHomeAdTwoItemCustomView

class TourGroupAdTwoCustomView (context: Context, attr: AttributeSet) : LinearLayout(context, attr), TourGroupHomeAdTwoItemCustomView.TourGroupHomeAdTwoItemCustomViewListener {
    /**
     * Set only by set; using it beforehand throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: TourGroupAdTwoCustomViewListener
    private val binding: CustomViewTourGroupAdTwoBinding = CustomViewTourGroupAdTwoBinding.inflate(LayoutInflater.from(context),this, true)

    override fun itemClick(linkType: String, linkValue: String, itemText:String?, itemPrice: String?) {
        listener.itemClick(linkType,linkValue,itemText,itemPrice)
    }

    fun set(listener: TourGroupAdTwoCustomViewListener, moduleData: ModuleData) {
        this.listener = listener
        // Removing earlier items keeps repeated set calls from stacking rows; an empty moduleList
        // leaves nothing shown.
        binding.linearLayout.removeAllViews()
        moduleData.moduleList.forEach {
            val view = TourGroupHomeAdTwoItemCustomView(context)
            view.setModule(this,it)
            binding.linearLayout.addView(view)
        }
    }

    interface TourGroupAdTwoCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText:String?, itemPrice: String?)
    }
}
