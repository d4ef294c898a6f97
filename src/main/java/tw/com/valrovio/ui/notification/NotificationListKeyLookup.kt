/*
 * Maps a list position to a key by looking up the item there and passing it to the given function.
 */
package tw.com.valrovio.ui.notification

class NotificationListKeyLookup(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
