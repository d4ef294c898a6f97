/*
 * Turns a list index into the key its item yields; indexes outside the list throw.
 */
package tw.com.valrovio.ui.trip.domestic.home

class ItemKeyAt(
	private val key: (Any?) -> Any,
	private val items: List<Any?>,
) : (Int) -> Any {
	override fun invoke(index: Int): Any = key(items[index])
}
