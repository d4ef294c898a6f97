/*
 * Converts each kind of form-field model into the matching UI state for display. The public
 * toUiState dispatches on the model's variant to a private converter, and each converter copies
 * the label, visibility and disabled flag along with that kind's own values. Text fields also get
 * an InputMode derived from their key and data mode. Option fields flatten the selected option
 * into plain strings, and telephone fields spread their three parts into separate content and hint
 * values.
 */
package tw.com.valrovio.model.trip.domestic

/**
 * Keys missing from this map get NORMAL in getInputMode, so the Pax_Name entry gives the same
 * result as the fallback.
 */
private val inputModeMap = mapOf(
    "Pax_Name" to InputMode.NORMAL,
    "Pax_Idno" to InputMode.ID_NO,
    "Email_Address" to InputMode.EMAIL
)

fun FieldTypeModel.toUiState(): FieldTypeUiState {
    // Because the when is returned as a value and has no else branch, adding a FieldTypeModel
    // variant stops compilation until a converter is added here.
    return when(this) {
        is FieldTypeModel.Text -> toUiState()
        is FieldTypeModel.Option -> toUiState()
        is FieldTypeModel.Date -> toUiState()
        is FieldTypeModel.Checkbox -> toUiState()
        is FieldTypeModel.RadioButton -> toUiState()
        is FieldTypeModel.Telephone -> toUiState()
    }
}

private fun FieldTypeModel.Text.toUiState(): FieldTypeUiState.Text {
    val mode = getInputMode(key, dataMode)
    return FieldTypeUiState.Text(
        label = label,
        mode = mode,
        content = content,
        hint = hint,
        errorText = errorText,
        isVisible = isVisible,
        isDisabled = isDisabled
    )
}

private fun FieldTypeModel.Option.toUiState(): FieldTypeUiState.Option {
    return FieldTypeUiState.Option(
        label = label,
        content = selectedOption?.value ?: "",
        hint = hint,
        remark = selectedOption?.remark ?: "",
        errorText = errorText,
        isSelectable = optionList.size > 1,
        isVisible = isVisible,
        isDisabled = isDisabled
    )
}

private fun FieldTypeModel.Date.toUiState(): FieldTypeUiState.Date {
    return FieldTypeUiState.Date(
        label = label,
        content = content,
        hint = hint,
        errorText = errorText,
        isVisible = isVisible,
        isDisabled = isDisabled
    )
}

private fun FieldTypeModel.Checkbox.toUiState(): FieldTypeUiState.Checkbox {
    return FieldTypeUiState.Checkbox(
        label = label,
        isChecked = isChecked,
        remark = remark,
        isVisible = isVisible,
        isDisabled = isDisabled
    )
}

private fun FieldTypeModel.RadioButton.toUiState(): FieldTypeUiState.RadioButton {
    return FieldTypeUiState.RadioButton(
        label = label,
        isChecked = isChecked,
        isVisible = isVisible,
        isDisabled = isDisabled,
    )
}

private fun FieldTypeModel.Telephone.toUiState(): FieldTypeUiState.Telephone {
    return FieldTypeUiState.Telephone(
        label = label,
        areaCodeContent = areaCode.content,
        areaCodeHint = areaCode.hint,
        numberContent = number.content,
        numberHint = number.hint,
        extensionContent = extension.content,
        extensionHint = extension.hint,
        errorText = errorText,
        isVisible = isVisible,
        isDisabled = isDisabled
    )
}

// A "phone" data mode wins over the field key; unknown keys fall back to NORMAL.
private fun getInputMode(key: String, dataMode: String?): InputMode {
    if (dataMode == "phone") {
        return InputMode.PHONE
    }
    // For example, key "Pax_Idno" with a null dataMode gives ID_NO, while the same key with
    // "phone" gives PHONE.
    return inputModeMap[key] ?: InputMode.NORMAL
}
