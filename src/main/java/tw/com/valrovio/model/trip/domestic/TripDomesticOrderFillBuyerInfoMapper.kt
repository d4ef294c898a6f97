/*
 * Turns the buyer-info part of an order-fill API response into FieldTypeModel form fields, one per
 * buyer-info entry. Each entry's modeDetail.mode picks the field variant: plain text types, a
 * pick-list with its current choice resolved, or a telephone split into zone, number and extension
 * parts. A mode not listed makes the conversion throw.
 */
package tw.com.valrovio.model.trip.domestic

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillBuyerData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillBuyerInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillModeDetailOption

/**
 * error() throws IllegalStateException for an unknown mode, so one bad entry fails the whole list
 * instead of being skipped.
 */
fun TripDomesticOrderFillBuyerData.toModel(): List<FieldTypeModel> {
    return buyerInfoList.map { it.toModel() }
}

/**
 * For "option", the selected entry's value and remark come from the first option whose key equals
 * the stored value. With value "B" and options holding only key "A", the result is
 * OptionModel("B", "", ""). "text", "email" and "phone" share the Text variant and keep the mode
 * in dataMode.
 */
fun TripDomesticOrderFillBuyerInfo.toModel(): FieldTypeModel =
    when (modeDetail.mode) {
        "text",
        "email",
        "phone" -> FieldTypeModel.Text(
            key = name,
            label = title,
            content = value,
            dataMode = modeDetail.mode,
            hint = modeDetail.placeHolder,
            isDisabled = modeDetail.isDisabled
        )

        "option" -> FieldTypeModel.Option(
            key = name,
            label = title,
            selectedOption = OptionModel(
                key = value,
                value = modeDetail.optionList?.firstOrNull { it.key == value }?.value.orEmpty(),
                remark = modeDetail.optionList?.firstOrNull { it.key == value }?.remark.orEmpty()
            ),
            optionList = modeDetail.optionList?.map { it.toModel() }.orEmpty(),
            hint = modeDetail.placeHolder,
            isDisabled = modeDetail.isDisabled
        )

        "telphone" -> FieldTypeModel.Telephone(
            key = name,
            label = title,
            areaCode = modeDetail.otherList?.firstOrNull { it.name == "Phone_Zone" }?.let {
                // The sub-entry is found by its name in otherList. If the list is null or has no
                // such entry, a model of empty strings stands in, so the telephone field always
                // has all three parts.
                TelephoneModel(
                    key = it.name.orEmpty(),
                    content = it.text.orEmpty(),
                    hint = it.placeHolder.orEmpty()
                )
            } ?: TelephoneModel(
                key = "",
                content = "",
                hint = ""
            ),
            number = modeDetail.otherList?.firstOrNull { it.name == "Phone_No" }?.let {
                // The same lookup and empty fallback, keyed on "Phone_No".
                TelephoneModel(
                    key = it.name.orEmpty(),
                    content = it.text.orEmpty(),
                    hint = it.placeHolder.orEmpty()
                )
            } ?: TelephoneModel(
                key = "",
                content = "",
                hint = ""
            ),
            extension = modeDetail.otherList?.firstOrNull { it.name == "Phone_Ext" }?.let {
                // The same lookup and empty fallback, keyed on "Phone_Ext".
                TelephoneModel(
                    key = it.name.orEmpty(),
                    content = it.text.orEmpty(),
                    hint = it.placeHolder.orEmpty()
                )
            } ?: TelephoneModel(
                key = "",
                content = "",
                hint = ""
            ),
            isDisabled = modeDetail.isDisabled
        )

        else -> error("Unknown mode: '${modeDetail.mode}'")
    }

/**
 * Copies key, value and remark one to one; used for every entry of the option list.
 */
fun TripDomesticOrderFillModeDetailOption.toModel(): OptionModel {
    return OptionModel(
        key = key,
        value = value,
        remark = remark
    )
}
