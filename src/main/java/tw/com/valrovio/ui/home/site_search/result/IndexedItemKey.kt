/*
 * Adapts an (index, item) key function into an index-only lambda by looking up items[index].
 */
package tw.com.valrovio.ui.home.site_search.result

class IndexedItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
