/*
 * Converts one ticket item's optional fields into an Android Bundle of Firebase Analytics item
 * parameters. Each non-null field becomes one entry, so a null field leaves its key out of the
 * bundle instead of storing a null value.
 */
package tw.com.valrovio.firebase.ecommerce.item

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * As a data class, equals, hashCode and copy are built from all twelve constructor values; each
 * one overrides a base property and is also passed to the base constructor.
 */
data class GA4TicketEventItem(
    override val itemId: String?,
    override val itemName: String?,
    override val itemBrand: String?,
    override val itemCategory: String?,
    override val itemCategory2: String?,
    override val itemCategory3: String?,
    override val itemCategory4: String?,
    override val itemCategory5: String?,
    override val itemVariant: String?,
    override val itemType: String?,
    override val itemQuantity: Int?,
    override val itemPrice: Int?
) : GA4BaseEventItem(
    itemId,
    itemName,
    itemBrand,
    itemCategory,
    itemCategory2,
    itemCategory3,
    itemCategory4,
    itemCategory5,
    itemVariant,
    itemType,
    itemQuantity,
    itemPrice
) {
    /**
     * Builds a fresh Bundle instead of starting from super.toBundle(), so only the entries written
     * here appear in the result.
     */
    override fun toBundle(): Bundle {
        return Bundle().apply {
            itemId?.let {
                putString(FirebaseAnalytics.Param.ITEM_ID, it)
            }
            itemName?.let {
                putString(FirebaseAnalytics.Param.ITEM_NAME, it)
            }
            itemBrand?.let {
                putString(FirebaseAnalytics.Param.ITEM_BRAND, it)
            }
            itemCategory?.let {
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it)
            }
            itemCategory2?.let {
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, it)
            }
            itemCategory3?.let {
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, it)
            }
            itemCategory4?.let {
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, it)
            }
            itemCategory5?.let {
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, it)
            }
            itemVariant?.let {
                putString(FirebaseAnalytics.Param.ITEM_VARIANT, it)
            }
            itemType?.let {
                // The type goes under the literal key item_type rather than a
                // FirebaseAnalytics.Param constant.
                putString("item_type", it)
            }
            itemQuantity?.let {
                // Quantity and price are stored with putInt, so a price of 1500 is sent as the
                // integer 1500, not as a string or double.
                putInt(FirebaseAnalytics.Param.QUANTITY, it)
            }
            itemPrice?.let {
                putInt(FirebaseAnalytics.Param.PRICE, it)
            }
        }
    }
}
