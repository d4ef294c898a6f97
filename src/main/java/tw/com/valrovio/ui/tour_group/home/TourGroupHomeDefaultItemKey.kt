/*
 * Maps every item, null included, to a null key, and holds no state.
 */
package tw.com.valrovio.ui.tour_group.home

object TourGroupHomeDefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
