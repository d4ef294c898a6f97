/*
 * Describes a domestic-trip item for Firebase Analytics: the shared fields pass to the base class,
 * and toBundle adds three trip-specific strings on top of the base bundle. A null extra leaves its
 * key out.
 */
package tw.com.valrovio.firebase.ecommerce.item

import android.os.Bundle

class GA4TripDomesticEventItem(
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
    override val itemPrice: Int?,
    val itemProjectTag: String?,
    val itemTHSRTicket: String?,
    val itemPackageType: String?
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
    override fun toBundle(): Bundle {
        // The extras are appended after super.toBundle() returns, so project_tag, thsr_ticket and
        // package_type are each added only when their value is non-null.
        return super.toBundle().apply {
            itemProjectTag?.also {
                putString("project_tag", it)
            }
            itemTHSRTicket?.also {
                putString("thsr_ticket", it)
            }
            itemPackageType?.also {
                putString("package_type", it)
            }
        }
    }
}
