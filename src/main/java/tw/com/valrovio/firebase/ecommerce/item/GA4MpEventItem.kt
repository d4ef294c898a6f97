/*
 * Describes a flight item that has the shared GA4 item fields plus three custom nullable strings:
 * operating carrier, equipment type and journey type. Shared values are overridden and also handed
 * to the base constructor, which the base toBundle reads. This is a plain class, so it has no
 * generated equals, copy or toString.
 */
package tw.com.valrovio.firebase.ecommerce.item

import android.os.Bundle

class GA4MpEventItem(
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
    val itemFlightOperatingCarrier: String?,
    val itemFlightEquipmentType: String?,
    val itemJourneyType: String?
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
        // Adds the flight keys to the base Bundle and skips any that are null.
        return super.toBundle().apply {
            itemFlightOperatingCarrier?.let { putString("flight_operating_carrier", it) }
            itemFlightEquipmentType?.let { putString("flight_equipment_type", it) }
            itemJourneyType?.let { putString("journey_type", it) }
        }
    }
}
