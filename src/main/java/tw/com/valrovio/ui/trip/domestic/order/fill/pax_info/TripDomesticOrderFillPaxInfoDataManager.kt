/*
 * Holds the products and items for the pax-info step and records which items have had a pax list
 * set. The initializers run in declaration order, so isFilledList is built before init calls
 * onInitialize. updatePaxList replaces an item's pax list, marks the item as filled, and then
 * notifies the listener. isAllFilled turns true only after every item has been updated at least
 * once.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info

import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child.TripDomesticOrderFillPaxInfoDetailChildDataManager

class TripDomesticOrderFillPaxInfoDataManager(
    val productList: List<Product>,
    private val listener: Listener
) {

    interface Listener {
        fun onInitialize(productList: List<Product>)
        fun onPaxListChange(
            productIndex: Int,
            itemIndex: Int,
            paxList: List<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data>
        )
    }

    data class Product(
        val title: String,
        val itemList: List<ProductItem>
    )

    data class ProductItem(
        val title: String,
        val rentMark: Boolean,
        val roomTypeValue: String,
        val roomPax: Int,
        val thsrRoomId: String,
        var paxList: List<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data>
    )

    /**
     * Holds one flag per ProductItem, indexed [productIndex][itemIndex] in the same shape as
     * productList, with every flag starting false. For example, products with 2 and 3 items give
     * [[false, false], [false, false, false]].
     */
    private val isFilledList: MutableList<MutableList<Boolean>> = mutableListOf<MutableList<Boolean>>().apply {
        productList.map { product -> product.itemList }.forEach { productItemList ->
            add(
                MutableList(productItemList.size) {
                    false
                }
            )
        }
    }

    init {
        listener.onInitialize(productList)
    }

    fun isAllFilled(): Boolean {
        // When there are no products or no items, the flattened list is empty and all returns
        // true.
        return isFilledList.flatten().all { it }
    }

    fun updatePaxList(
        productIndex: Int,
        itemIndex: Int,
        paxList: List<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data>
    ) {
        // Indices are not checked, so out-of-range values throw IndexOutOfBoundsException. The
        // list is replaced inside the shared ProductItem, so getPaxList and getAllPaxList see it.
        productList[productIndex].itemList[itemIndex].paxList = paxList
        // A flag never goes back to false, even when paxList is empty.
        isFilledList[productIndex][itemIndex] = true
        listener.onPaxListChange(productIndex, itemIndex, paxList)
    }

    fun getPaxList(
        productIndex: Int,
        itemIndex: Int
    ) : List<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data> {
        return productList[productIndex].itemList[itemIndex].paxList
    }

    fun getAllPaxList() : List<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data> {
        // Returns the pax in product order, then item order within each product.
        return productList.flatMap { it.itemList }.flatMap { it.paxList }
    }

}
