package tw.com.valrovio.ui.component.promotion

import tw.com.valrovio.api.response.member.AvailablePromotionItem

// All items share the default (null) content type.
private class ListContentItemsIndexedContentType(
    private val items: List<AvailablePromotionItem>
) : (Int) -> Any? {
    /**
     * items[index] is still read, so an out-of-range index throws.
     */
    override fun invoke(index: Int) = items[index].let { null }
}
