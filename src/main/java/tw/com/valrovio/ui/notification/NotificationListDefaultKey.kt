/*
 * A key function that ignores its item and always returns null.
 */
package tw.com.valrovio.ui.notification

object NotificationListDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
