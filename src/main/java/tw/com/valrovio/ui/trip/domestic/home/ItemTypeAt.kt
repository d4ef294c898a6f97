/*
 * Turns a list index into its item's content type, which may be null.
 */
package tw.com.valrovio.ui.trip.domestic.home

class ItemTypeAt(
	private val contentType: (Any?) -> Any?,
	private val items: List<Any?>,
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? = contentType(items[index])
}
