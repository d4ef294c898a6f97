/*
 * Maps pax-info data into view UI state. A Product becomes a product UiState that holds one item
 * UiState per ProductItem, and each item's pax list goes through the Data mapper below. Each pax
 * row gets its label as title, plus a content line built from the name and ticket-type fields.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info

import tw.com.valrovio.model.trip.domestic.FieldTypeModel
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child.TripDomesticOrderFillPaxInfoDetailChildDataManager

/**
 * These are the keys matched against each field's key in a pax's fieldList; only the first match
 * per key is used.
 */
private const val PAX_NAME_KEY = "Pax_Name"
private const val HSRC_TICKET_TYPE_KEY = "Hsrc_Ticket_Type"

fun TripDomesticOrderFillPaxInfoDataManager.Product.toUiState() : TripDomesticOrderFillPaxInfoProductView.UiState {
    return TripDomesticOrderFillPaxInfoProductView.UiState(
        title,
        itemList.map { item ->
            TripDomesticOrderFillPaxInfoProductItemView.UiState(
                item.title,
                item.paxList.map { pax -> pax.toUiState() }
            )
        }
    )
}

fun TripDomesticOrderFillPaxInfoDetailChildDataManager.Data.toUiState() : TripDomesticOrderFillPaxInfoProductItemView.PaxUiState {
    return TripDomesticOrderFillPaxInfoProductItemView.PaxUiState(
        title = paxLabel,
        // Passenger name and ticket type, skipping whichever is missing
        content = listOfNotNull(
            fieldList.firstOrNull { field -> field.key == PAX_NAME_KEY }.let {
                // A name counts only if the field is a Text field. A missing field or a field of
                // another type gives null, and takeIf also turns an empty name into null.
                val text = it as? FieldTypeModel.Text

                text?.content
            }.takeIf { it.isNullOrEmpty().not() },
            fieldList.firstOrNull { field -> field.key == HSRC_TICKET_TYPE_KEY }.let { field ->
                val option = field as? FieldTypeModel.Option

                // Ticket type is the selected option's value, or null when the field is missing,
                // is not an Option, or has nothing selected. listOfNotNull drops the null parts,
                // so a name X with type Y gives "X / Y", a row with only Y gives "Y", and a row
                // with neither gives "".
                option?.selectedOption?.value
            }
        ).joinToString(" / ")
    )
}
