/*
 * Turns a passenger's form fields into the flat name, value and mark entries sent in the order
 * request. Each entry's name is the field's key. Text and date fields send their content, and
 * option fields send the selected option's key. Checkbox and radio fields send only a boolean
 * mark. A telephone field becomes three entries, one for each of its parts.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPaxData
import tw.com.valrovio.model.trip.domestic.FieldTypeModel
import tw.com.valrovio.model.trip.domestic.TelephoneModel

/**
 * Output keeps the input order, and each telephone field adds two extra entries. For example, four
 * fields including one telephone give six entries, and an empty list gives an empty list.
 */
fun List<FieldTypeModel>.toRequestList(): List<TripDomesticOrderFillPaxData> {
    val request: MutableList<TripDomesticOrderFillPaxData> = mutableListOf()
    for (field in this) {
        when (field) {
            is FieldTypeModel.Checkbox -> request.add(field.toRequest())
            is FieldTypeModel.Date -> request.add(field.toRequest())
            is FieldTypeModel.Option -> request.add(field.toRequest())
            is FieldTypeModel.RadioButton -> request.add(field.toRequest())
            is FieldTypeModel.Text -> request.add(field.toRequest())
            // A telephone field is sent as three separate entries
            is FieldTypeModel.Telephone -> request.addAll(listOf(
                field.areaCode.toRequest(),
                field.number.toRequest(),
                field.extension.toRequest(),
            ))
        }
    }

    return request

}

private fun FieldTypeModel.Text.toRequest(): TripDomesticOrderFillPaxData {
    return TripDomesticOrderFillPaxData(
        dataName = this.key,
        dataValue = this.content,
        dataMark = false
    )
}

private fun FieldTypeModel.Option.toRequest(): TripDomesticOrderFillPaxData {
    return TripDomesticOrderFillPaxData(
        dataName = this.key,
        dataValue = this.selectedOption?.key.orEmpty(),
        dataMark = false
    )
}

private fun FieldTypeModel.Date.toRequest(): TripDomesticOrderFillPaxData {
    return TripDomesticOrderFillPaxData(
        dataName = this.key,
        dataValue = this.content,
        dataMark = false
    )
}

private fun FieldTypeModel.Checkbox.toRequest(): TripDomesticOrderFillPaxData {
    return TripDomesticOrderFillPaxData(
        dataName = this.key,
        dataValue = "",
        dataMark = this.isChecked
    )
}

private fun FieldTypeModel.RadioButton.toRequest(): TripDomesticOrderFillPaxData {
    return TripDomesticOrderFillPaxData(
        dataName = this.key,
        dataValue = "",
        dataMark = this.isChecked
    )
}

/**
 * Each telephone part carries its own key, so the server tells area code, number and extension
 * apart by name rather than by position.
 */
private fun TelephoneModel.toRequest(): TripDomesticOrderFillPaxData {
    return TripDomesticOrderFillPaxData(
        dataName = this.key,
        dataValue = this.content,
        dataMark = false
    )
}
