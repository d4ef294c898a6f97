/*
 * Returns the content type computed for items[index]; an index outside items throws before
 * contentType runs.
 */
package tw.com.valrovio.ui.tour_group.home

class TourGroupHomeItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
