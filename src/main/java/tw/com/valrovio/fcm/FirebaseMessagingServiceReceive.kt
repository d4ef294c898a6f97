/*
 * Single-value enum sent as the broadcast extra that marks an incoming push message.
 */
package tw.com.valrovio.fcm

enum class FirebaseMessagingServiceReceive {
    FCM_RECEIVE
}
