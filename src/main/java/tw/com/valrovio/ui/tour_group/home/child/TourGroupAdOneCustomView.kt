/*
 * Fills an inflated container with one TourGroupHomeAdOneItemCustomView per module of a ModuleData
 * and relays each item's click to one outer listener. Clicks travel from the item to this view,
 * which is the item's listener, and then to TourGroupAdOneCustomViewListener. set must run before
 * any click can arrive, because itemClick reads the lateinit listener.
 */
package tw.com.valrovio.ui.tour_group.home.child

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import tw.com.valrovio.api.response.hotel.ModuleData
import tw.com.valrovio.databinding.CustomViewTourGroupAdOneBinding
import tw.com.valrovio.ui.tour_group.home.ad.one.TourGroupHomeAdOneItemCustomView

class TourGroupAdOneCustomView (context: Context, attr: AttributeSet) : LinearLayout(context, attr), TourGroupHomeAdOneItemCustomView.TourGroupHomeAdOneItemCustomViewListener {
    /**
     * Assigned only in set; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: TourGroupAdOneCustomViewListener
    private val binding: CustomViewTourGroupAdOneBinding = CustomViewTourGroupAdOneBinding.inflate(LayoutInflater.from(context),this, true)

    override fun itemClick(linkType: String, linkValue: String, itemText:String?, itemPrice: String?) {
        listener.itemClick(linkType,linkValue,itemText, itemPrice)
    }

    fun set(listener: TourGroupAdOneCustomViewListener, moduleData: ModuleData) {
        this.listener = listener
        // Clearing first makes set repeatable, so a second call replaces the items instead of
        // appending to them.
        binding.linearLayout.removeAllViews()
        moduleData.moduleList.forEachIndexed { index, module ->
            val view = TourGroupHomeAdOneItemCustomView(context)
            // Each item also gets its position in moduleList, so the first module gets 0.
            view.setModule(this,module,index)
            binding.linearLayout.addView(view)
        }
    }

    interface TourGroupAdOneCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText:String?, itemPrice: String?)
    }
}
