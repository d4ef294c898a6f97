/*
 * Turns one e-commerce item's fields into an Android Bundle whose keys are GA4 item parameter
 * names. A field that is null is left out of the Bundle. Subclasses pass these shared fields up
 * through the constructor. They then extend toBundle by adding their own keys to the Bundle built
 * here.
 */
package tw.com.valrovio.firebase.ecommerce.item

import android.os.Bundle

open class GA4BaseEventItem(
    open val itemId: String?,
    open val itemName: String?,
    open val itemBrand: String?,
    open val itemCategory: String?,
    open val itemCategory2: String?,
    open val itemCategory3: String?,
    open val itemCategory4: String?,
    open val itemCategory5: String?,
    open val itemVariant: String?,
    open val itemType: String?,
    open val itemQuantity: Int?,
    open val itemPrice: Int?
) {
    open fun toBundle(): Bundle {
        return Bundle().apply {
            // Each key is put only when its value is non-null. An item with every field null
            // yields an empty Bundle.
            itemId?.let { putString("item_id", it) }
            itemName?.let { putString("item_name", it) }
            itemBrand?.let { putString("item_brand", it) }
            itemCategory?.let { putString("item_category", it) }
            itemCategory2?.let { putString("item_category2", it) }
            itemCategory3?.let { putString("item_category3", it) }
            itemCategory4?.let { putString("item_category4", it) }
            itemCategory5?.let { putString("item_category5", it) }
            itemVariant?.let { putString("item_variant", it) }
            itemType?.let { putString("item_type", it) }
            // Quantity and price go in as Int under keys without the item_ prefix.
            itemQuantity?.let { putInt("quantity", it) }
            itemPrice?.let { putInt("price", it) }
        }
    }
}
