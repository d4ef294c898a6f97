/*
 * Shows one ad row for each entry in a ModuleData's moduleList and passes row taps up to the host.
 * The host calls set, which stores the host listener, clears the old rows and builds one
 * MpHomeAdOneItemCustomView per module, with this view as each row's listener. A row tap comes
 * back through itemClick, which adds the fixed module name "HomeAd1" before forwarding it.
 */
package tw.com.valrovio.ui.mp.home.child

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.ModuleData
import tw.com.valrovio.databinding.CustomViewMpAdOneBinding
import tw.com.valrovio.ui.mp.home.ad.one.MpHomeAdOneItemCustomView

class MpHomeAdOneCustomView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs),
    MpHomeAdOneItemCustomView.MpHomeAdOneItemCustomViewListener {

    private lateinit var v: CustomViewMpAdOneBinding
    /**
     * This is assigned only in set, so set must run before any row can report a click.
     */
    private lateinit var listener: MpHomeAdOneCustomViewListener

    init {
        val view = inflate(context, R.layout.custom_view_mp_ad_one, this)
        v = CustomViewMpAdOneBinding.bind(view)
    }

    interface MpHomeAdOneCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String, moduleName: String)
    }

    fun set(listener: MpHomeAdOneCustomViewListener, moduleData: ModuleData) {
        this.listener = listener
        // Clearing first makes a repeat call replace the rows rather than add to them: set with 3
        // modules after an earlier set with 2 leaves 3 rows, not 5.
        v.linearLayout.removeAllViews()
        for (module in moduleData.moduleList) {
            val mpHomeAdOneItemCustomView = MpHomeAdOneItemCustomView(context)
            mpHomeAdOneItemCustomView.setModule(this, module)
            v.linearLayout.addView(mpHomeAdOneItemCustomView)
        }
    }

    override fun itemClick(linkType: String, linkValue: String, itemText: String) {
        listener.itemClick(linkType, linkValue, itemText, "HomeAd1")
    }
}
