package tw.com.valrovio.model.trip.domestic

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillBuyerData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillBuyerInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillModeDetailOption

/**
 * Returns one field model per entry, in order. An entry with an unknown mode throws and fails the
 * whole list.
 */
fun TripDomesticOrderFillBuyerData.toModel(): List<FieldTypeModel> {
    return buyerInfoList.map { it.toModel() }
}

/**
 * error throws IllegalStateException for any mode not listed. If the option value matches no key
 * in optionList, the field keeps the key but gets an empty value and remark.
 */
fun TripDomesticOrderFillBuyerInfo.toModel(): FieldTypeModel =
    when (modeDetail.mode) {
        "text",
        "email",
        "phone" -> FieldTypeModel.Text(
            name = name,
            title = title,
            value = value,
            mode = modeDetail.mode,
            placeHolder = modeDetail.placeHolder,
            isDisabled = modeDetail.isDisabled
        )

        "option" -> FieldTypeModel.Option(
            name = name,
            title = title,
            value = OptionModel(
                key = value,
                value = modeDetail.optionList?.firstOrNull { it.key == value }?.value.orEmpty(),
                remark = modeDetail.optionList?.firstOrNull { it.key == value }?.remark.orEmpty()
            ),
            optionList = modeDetail.optionList?.map { it.toModel() }.orEmpty(),
            placeHolder = modeDetail.placeHolder,
            isDisabled = modeDetail.isDisabled
        )

        "telphone" -> FieldTypeModel.Telephone(
            name = name,
            title = title,
            zone = modeDetail.otherList?.firstOrNull { it.name == "Phone_Zone" }?.let {
                // Zone, area and ext each take the first otherList entry named Phone_Zone,
                // Phone_No or Phone_Ext. A missing entry or null otherList gives a model with
                // empty strings, never null.
                TelephoneModel(
                    name = it.name.orEmpty(),
                    value = it.text.orEmpty(),
                    placeHolder = it.placeHolder.orEmpty()
                )
            } ?: TelephoneModel(
                name = "",
                value = "",
                placeHolder = ""
            ),
            area = modeDetail.otherList?.firstOrNull { it.name == "Phone_No" }?.let {
                TelephoneModel(
                    name = it.name.orEmpty(),
                    value = it.text.orEmpty(),
                    placeHolder = it.placeHolder.orEmpty()
                )
            } ?: TelephoneModel(
                name = "",
                value = "",
                placeHolder = ""
            ),
            ext = modeDetail.otherList?.firstOrNull { it.name == "Phone_Ext" }?.let {
                TelephoneModel(
                    name = it.name.orEmpty(),
                    value = it.text.orEmpty(),
                    placeHolder = it.placeHolder.orEmpty()
                )
            } ?: TelephoneModel(
                name = "",
                value = "",
                placeHolder = ""
            ),
            isDisabled = modeDetail.isDisabled
        )

        else -> error("Unknown mode: '${modeDetail.mode}'")
    }

fun TripDomesticOrderFillModeDetailOption.toModel(): OptionModel {
    return OptionModel(
        key = key,
        value = value,
        remark = remark
    )
}
