/*
 * Stacks one TripDomesticAdItemCustomView per module vertically and relays every item click from
 * them to a single listener.
 */
package tw.com.valrovio.ui.trip.domestic.home.child

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.ui.trip.domestic.home.ad.TripDomesticAdItemCustomView
import tw.com.valrovio.ui.trip.domestic.home.ad.TripDomesticAdItemHolder

class TripDomesticAdCustomView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var listener: TripDomesticAdItemHolder.Listener? = null

    init {
        this.orientation = VERTICAL
    }

    fun setListener(listener: TripDomesticAdItemHolder.Listener) {
        this.listener = listener
    }

    fun initialize(moduleList: List<Module>) {
        // Clearing first makes initialize a full rebuild, so a second call with a new module list
        // replaces the sections instead of appending to them.
        this.removeAllViews()

        moduleList.forEach { module ->
            val itemCustomView = TripDomesticAdItemCustomView(this.context)
            itemCustomView.setListener(object : TripDomesticAdItemHolder.Listener {
                override fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?) {
                    // The field is looked up at tap time, so setListener works before or after
                    // initialize, and with no listener set the taps are ignored.
                    listener?.itemClick(
                        linkType = linkType,
                        linkValue = linkValue,
                        itemText = itemText,
                        itemPrice = itemPrice
                    )
                }
            })
            itemCustomView.setModule(module)
            this.addView(itemCustomView)
        }

    }
}
