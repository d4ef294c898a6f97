/*
 * Returns the key computed for items[index]; an index outside items throws.
 */
package tw.com.valrovio.ui.tour_group.home

class TourGroupHomeItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
