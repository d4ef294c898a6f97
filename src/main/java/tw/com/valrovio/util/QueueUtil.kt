/*
 * Holds queue-it customer and event alias ids, plus a wrapper for starting a QueueITEngine.
 */
package tw.com.valrovio.util

import android.content.Context
import android.widget.Toast
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueITException
import tw.com.valrovio.R

object QueueUtil {
    const val CUSTOMER_ID = "YOUR_QUEUE_IT_CUSTOMER_ID"
    const val ALIAS_ID_MP = "YOUR_QUEUE_IT_AIR_TICKET_EVENT_ID"
    const val ALIAS_ID_TICKET = "YOUR_QUEUE_IT_TICKET_EVENT_ID"
    const val ALIAS_ID_PROMO = "YOUR_QUEUE_IT_COUPON_EVENT_ID"
    const val ALIAS_ID_TOUR_GROUP = "YOUR_QUEUE_IT_TOUR_EVENT_ID"
    const val ALIAS_ID_HOTEL = "YOUR_QUEUE_IT_HOTEL_EVENT_ID"

    /**
     * Only QueueITException is caught, and it is reported with a long toast; other exceptions
     * still reach the caller.
     */
    fun QueueITEngine.safeRun(context: Context) {
        try {
            run(context)
        } catch (e: QueueITException) {
            Toast.makeText(context, context.getString(R.string.system_error2), Toast.LENGTH_LONG).show()
        }
    }
}
