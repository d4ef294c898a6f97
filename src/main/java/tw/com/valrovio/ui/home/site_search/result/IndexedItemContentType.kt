package tw.com.valrovio.ui.home.site_search.result

class IndexedItemContentType(
    private val items: List<Any>,
) : (Int) -> Any? {
    // All items share the default content type.
    override fun invoke(index: Int): Any? {
        // The read makes an out-of-range index throw instead of returning null.
        items[index]
        return null
    }
}
