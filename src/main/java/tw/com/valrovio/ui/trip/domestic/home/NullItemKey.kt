/*
 * Returns null for every item; the Nothing? return type permits no other value.
 */
package tw.com.valrovio.ui.trip.domestic.home

object NullItemKey : (Any?) -> Nothing? {
	override fun invoke(item: Any?): Nothing? = null
}
