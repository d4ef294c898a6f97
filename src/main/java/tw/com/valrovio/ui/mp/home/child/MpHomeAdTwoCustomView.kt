/*
 * Shows one ad row for each entry in a ModuleData's moduleList and passes row taps up to the host.
 * The host calls set, which stores the host listener, clears the old rows and builds one
 * MpHomeAdTwoItemCustomView per module, with this view as each row's listener. A row tap comes
 * back through itemClick, which adds the fixed module name "HomeAd2" before forwarding it.
 */
package tw.com.valrovio.ui.mp.home.child

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.ModuleData
import tw.com.valrovio.databinding.CustomViewMpAdTwoBinding
import tw.com.valrovio.ui.mp.home.ad.two.MpHomeAdTwoItemCustomView

class MpHomeAdTwoCustomView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs),
    MpHomeAdTwoItemCustomView.MpHomeAdTwoItemCustomViewViewListener {

    private lateinit var v: CustomViewMpAdTwoBinding
    /**
     * This is assigned only in set, so set must run before any row can report a click.
     */
    private lateinit var listener: MpHomeAdTwoCustomViewListener

    init {
        val view = inflate(context, R.layout.custom_view_mp_ad_two, this)
        v = CustomViewMpAdTwoBinding.bind(view)
    }

    interface MpHomeAdTwoCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String, moduleName: String)
    }

    fun set(listener: MpHomeAdTwoCustomViewListener, moduleData: ModuleData) {
        this.listener = listener
        // Clearing first makes a repeat call replace the rows rather than add to them: set with 3
        // modules after an earlier set with 2 leaves 3 rows, not 5.
        v.linearLayout.removeAllViews()
        for (module in moduleData.moduleList) {
            val mpHomeAdTwoItemCustomView = MpHomeAdTwoItemCustomView(context)
            mpHomeAdTwoItemCustomView.setModule(this, module)
            v.linearLayout.addView(mpHomeAdTwoItemCustomView)
        }
    }

    override fun itemClick(linkType: String, linkValue: String, itemText: String) {
        listener.itemClick(linkType, linkValue, itemText, "HomeAd2")
    }
}
