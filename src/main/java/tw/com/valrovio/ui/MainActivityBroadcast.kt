/*
 * Holds one constant, NOTIFICATION_UPDATE, naming a broadcast kind.
 */
package tw.com.valrovio.ui

enum class MainActivityBroadcast {
    NOTIFICATION_UPDATE
}
