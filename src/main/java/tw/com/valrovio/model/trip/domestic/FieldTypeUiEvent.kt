/*
 * Lists the user actions a form field can emit, grouped by field kind. Data classes carry the new
 * text or the chosen option, and singleton objects mark clicks that need no payload.
 */
package tw.com.valrovio.model.trip.domestic

sealed class FieldTypeUiEvent {
    data class TextChange(val content: String): FieldTypeUiEvent()
    object OptionClick: FieldTypeUiEvent()
    data class OptionSelect(val selectedOption: OptionModel): FieldTypeUiEvent()
    object DateClick: FieldTypeUiEvent()
    /**
     * Unlike TextChange, an edited date carries an isNotifyRequired flag alongside the text.
     */
    data class DateTextChange(
        val content: String,
        val isNotifyRequired: Boolean,
    ): FieldTypeUiEvent()
    object CheckboxClick: FieldTypeUiEvent()
    object RadioButtonClick: FieldTypeUiEvent()
    data class TelephoneAreaCodeChange(val content: String): FieldTypeUiEvent()
    data class TelephoneNumberChange(val content: String): FieldTypeUiEvent()
    data class TelephoneExtensionChange(val content: String): FieldTypeUiEvent()
}
