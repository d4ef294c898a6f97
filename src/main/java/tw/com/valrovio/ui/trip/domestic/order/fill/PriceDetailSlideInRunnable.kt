/*
 * Slides the price detail view into place: it is first pushed down by its own height and made
 * fully opaque, then animated back to zero offset over 300 ms.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill

import android.view.View

import tw.com.valrovio.ui.trip.domestic.order.fill.price_detail.TripDomesticOrderFillPriceDetailView

class PriceDetailSlideInRunnable(
    // View the pre-draw callback was registered on
    private val anchorView: View,
    private val priceDetailView: TripDomesticOrderFillPriceDetailView,
) : Runnable {
    override fun run() {
        // Height is read when run executes, so this needs a laid-out view; with a height of 0 the
        // start and end offsets match and nothing visibly moves.
        priceDetailView.translationY = priceDetailView.height.toFloat()
        priceDetailView.alpha = 1f
        priceDetailView.animate()
            .translationY(0f)
            .setDuration(300L)
            .start()
    }
}
