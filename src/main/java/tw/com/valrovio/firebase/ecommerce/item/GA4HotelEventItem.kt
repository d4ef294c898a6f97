/*
 * Describes a hotel item that has the shared GA4 item fields plus four custom nullable string
 * parameters. The constructor overrides the base properties and forwards the same values to the
 * base constructor, so the base toBundle reads them. Being a data class, its equals and copy cover
 * both the shared and the custom fields.
 */
package tw.com.valrovio.firebase.ecommerce.item

import android.os.Bundle

data class GA4HotelEventItem(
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
    // Custom
    val itemPaxNo: String?,
    val itemStayNights: String?,
    val itemProjectTag: String?,
    val itemBookingTerm: String?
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
        // Starts from the base Bundle so the shared keys come first. Each custom key is added only
        // if it is set.
        return super.toBundle().apply {
            itemPaxNo?.let { putString("pax_no", it) }
            itemStayNights?.let { putString("stay_nights", it) }
            itemProjectTag?.let { putString("project_tag", it) }
            itemBookingTerm?.let { putString("booking_term", it) }
        }
    }
}
