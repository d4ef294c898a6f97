/*
 * Maps a list position to a content type by looking up the item there and passing it to the given
 * function; an out-of-range index throws.
 */
package tw.com.valrovio.ui.notification

class NotificationListContentTypeLookup(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
