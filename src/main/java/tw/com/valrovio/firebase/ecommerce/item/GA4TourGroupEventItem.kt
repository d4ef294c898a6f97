/*
 * Describes a tour-group item for Firebase Analytics: the twelve shared fields go to the base
 * class, and toBundle appends five tour-specific fields. A null extra is skipped, so its key is
 * absent from the bundle.
 */
package tw.com.valrovio.firebase.ecommerce.item

import android.os.Bundle

class GA4TourGroupEventItem(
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
    val itemTourCode: String?,
    val itemCabinType: String?,
    val itemPaxNo: Int?,
    val itemRoomType: String?,
    val itemHotelName: String?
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
        // Adds entries to the bundle that super.toBundle() returns; putString and putInt replace
        // any existing value under the same key.
        return super.toBundle().apply {
            itemTourCode?.also {
                putString("tour_code", it)
            }
            itemCabinType?.also {
                putString("cabin_type", it)
            }
            itemPaxNo?.also {
                // The passenger count is stored as an Int under pax_no, not as a string.
                putInt("pax_no", it)
            }
            itemRoomType?.also {
                putString("room_type", it)
            }
            itemHotelName?.also {
                putString("hotel_name", it)
            }
        }
    }
}
