/*
 * Passes each non-null broadcast Intent to the listener given at construction; the two
 * action-string constants are declared here for registering it.
 */
package tw.com.valrovio.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ValrovioBroadcastReceiver(private val listener: ValrovioBroadcastReceiverListener) : BroadcastReceiver() {
    companion object {
        const val VALROVIO_BROADCAST_RECEIVER_FCM_RECEIVE = "tw.com.valrovio.fcm"
        const val VALROVIO_BROADCAST_RECEIVER_LOGIN_STATE = "tw.com.valrovio.ui.member"
    }

    interface ValrovioBroadcastReceiverListener {
        fun onBroadcastReceive(intent: Intent)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is dropped silently, so the listener only ever receives non-null intents.
        if (null != intent) {
            listener.onBroadcastReceive(intent)
        }
    }
}
