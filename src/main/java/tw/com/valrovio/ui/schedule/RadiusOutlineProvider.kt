/*
 * Clips a view to a rounded rectangle over its full bounds with a fixed corner radius.
 */
package tw.com.valrovio.ui.schedule

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RadiusOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline?) {
        // Width and height are read on each call, so the rounding follows the view's current size.
        outline!!.setRoundRect(
            0,
            0,
            view.getWidth(),
            view.getHeight(),
            radius
        );
    }
}
