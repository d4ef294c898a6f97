package tw.com.valrovio.ui.component.promotion

import tw.com.valrovio.api.response.member.AvailablePromotionItem

// Resolves the lazy list key for the item at the given index.
private class ListContentItemsIndexedKey(
    private val key: (Int, Any) -> Any,
    private val items: List<AvailablePromotionItem>
) : (Int) -> Any {
    /**
     * items[index] throws if the index falls outside the list captured at construction.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
