/*
 * Slides the given LinearLayout up into place: it is made fully opaque, then animated back to zero
 * offset over 300 ms.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.date

import android.view.View
import android.widget.LinearLayout

class PriceDetailLayoutPreDrawRunnable(
    private val doOnPreDrawView: View,
    private val layout: LinearLayout
) : Runnable {
    override fun run() {
        // Starts one full measured height below; an unmeasured layout with height 0 would not
        // move.
        layout.translationY = layout.height.toFloat()
        layout.alpha = 1f
        layout.animate()
            .translationY(0f)
            .setDuration(300)
            .start()
    }
}
