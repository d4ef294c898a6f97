/*
 * Turns a per-item key lambda into an index-based key lookup.
 */
package tw.com.valrovio.ui.mp.home

class ItemKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
